package testsupport

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.io.OutputStream

/**
 * PdfDocument's native part (Skia's PDF back end) does not exist under the JVM. This shadow keeps
 * the document open, gives each page a plain canvas and records the pages the app finishes; writeTo writes that count, so a test
 * can read back how many pages the app put into the file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private var pages = 0

    @Implementation
    protected fun nativeCreateDocument(): Long = 1L

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages++
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        out.write("pages=$pages".toByteArray())
    }

    @Implementation
    protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
            ReflectionHelpers.callInstanceMethod(Canvas(), "getNativeCanvasWrapper")
    }
}
