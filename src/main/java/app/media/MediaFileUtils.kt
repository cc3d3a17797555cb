package app.media

import android.os.Environment
import java.io.File

object MediaFileUtils {
    /** A new, not yet written jpg file in the pictures folder, for the image editor's output. */
    @JvmStatic
    fun genEditFile(): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return File(dir, "edit_" + System.currentTimeMillis() + ".jpg")
    }
}
