/*
 * Uploads content to Firebase Storage and reports the outcome through small listener interfaces. A
 * shared instance comes from getInstance, and init must run before use because it sets the storage
 * and root reference that the methods below dereference. Each upload builds a child reference from
 * folder parts and a name, then starts a put task. The task takes a file Uri, a stream opened from
 * the Uri, or bytes held in memory. On success the same reference is asked for its download URL,
 * which goes to the listener, while put failures and percentage progress go to that same listener.
 * Deleting and download-URL lookups resolve a path under the storage root and report through their
 * own listeners.
 */
package app.prefs

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import java.io.InputStream

class StorageHelper {

    // Instance Firbase Storage
    private var storage: FirebaseStorage? = null
    // Root reference
    private var rootReference: StorageReference? = null

    /**
     * Singlton
     */
    companion object {

        /**
         * The getter gets the JVM name instanceRef so that it does not clash with the explicit
         * getInstance function, which would otherwise have the same JVM signature.
         */
        @get:JvmName("instanceRef")
        var instance: StorageHelper? = null
            private set

        /**
         * Creates the object on the first call and returns that same object on later calls; the
         * object has no storage until init is called on it.
         */
        fun getInstance(): StorageHelper {
            if (instance == null) {
                instance = StorageHelper();
            }

            return instance!!
        }
    }

    /**
     * Check if file name is valid
     */

    private fun isValidFileName(fileName: String?): Boolean {
        // True for any non-null string of length one or more, so a name made only of spaces still
        // passes.
        return !TextUtils.isEmpty(fileName)
    }

    /**
     * Get file extension by file URI
     * eg: jpg mp4
     */

    private fun getFileExtension(context: Context, uri: Uri): String? {
        val contentResolver: ContentResolver = context.getContentResolver()
        val mimeTypeMap = MimeTypeMap.getSingleton()

        // Looks up the resolver's MIME type for the Uri and maps it to an extension, e.g.
        // image/jpeg gives jpg; the result is null when there is no type or no known extension for
        // it.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
    }

    /**
     * Read bytes from file
     * @return ByteArray
     */
    private fun readBytes(context: Context, uri: Uri): ByteArray {
        // Reads the whole content into memory in 1024-byte chunks; a null stream throws, which the
        // callers catch and report to the listener.
        val inputStream = context.contentResolver.openInputStream(uri)

        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var len = 0
        // use closes the stream once the loop ends, including when a read throws.
        inputStream!!.use { stream ->
            while (stream.read(buffer).also({ len = it }) != -1) {
                byteBuffer.write(buffer, 0, len)
            }
        }

        return byteBuffer.toByteArray()
    }

    fun init() {

        // Must run before any upload, delete or URL lookup, since those read storage or
        // rootReference; this call also turns on Firestore client logging.
        this.storage = FirebaseStorage.getInstance()
        this.rootReference = storage!!.reference
        FirebaseFirestore.setLoggingEnabled(true)
    }

    fun uploadFile(
        context: Context,
        folderName: String?,
        subFolderName: String?,
        fileUri: Uri?,
        fileName: String
        , listener: UploadListener
    ) {
        // A null Uri or an empty name returns without calling the listener.
        if (fileUri == null || !isValidFileName(fileName)) {
            return
        }

        // The object path is folderName/subFolderName/fileName.ext, and a null folder part throws
        // from !! before any task starts.
        val reference = rootReference!!.child(folderName!!).child(subFolderName!!)
            .child(fileName + "." + getFileExtension(context, fileUri))
        val task = reference
            .putFile(fileUri).addOnSuccessListener {
                // Getting the download URL is a second async request, so onSuccessUploadFile fires
                // only after the put and the URL lookup both succeed; the failure listener is
                // attached to the put task.
                reference.downloadUrl.addOnSuccessListener { uri ->
                    listener.onSuccessUploadFile(uri)
                }
            }
            .addOnFailureListener { e -> listener.onFailUploadFile(e) }

        // Progress is truncated to an integer percentage: 512 of 2048 bytes gives 25.0 and then
        // 25.
        task.addOnProgressListener(OnProgressListener { p0 ->
            val progress: Double = (100.0 * p0.getBytesTransferred()) / p0.getTotalByteCount()
            listener.onProgress(progress.toInt())
        })
    }

    /**
     * Upload file from an input stream
     */
    fun uploadStream(
        context: Context,
        folderName: String?,
        subFolderName: String?,
        fileUri: Uri?,
        fileName: String
        , listener: UploadListener
    ) {
        if (fileUri == null || !isValidFileName(fileName)) {
            return
        }
        try {
           // A null stream fails at putStream below; the exception is caught, printed and reported
           // to the listener.
           val inputStream: InputStream? = context.contentResolver.openInputStream(fileUri)

            // Same path layout as in uploadFile, with the extension taken from the Uri's MIME
            // type.
            val reference = rootReference!!.child(folderName!!).child(subFolderName!!)
                .child(fileName + "." + getFileExtension(context, fileUri))
            val task = reference
                .putStream(inputStream!!).addOnSuccessListener {
                    reference.downloadUrl.addOnSuccessListener { uri ->
                        listener.onSuccessUploadFile(uri)
                    }
                }
                .addOnFailureListener { e -> listener.onFailUploadFile(e) }

            task.addOnProgressListener(OnProgressListener { p0 ->
                if (p0.getTotalByteCount() <= 0) return@OnProgressListener
                val progress: Double = (100.0 * p0.getBytesTransferred()) / p0.getTotalByteCount()

                listener.onProgress(progress.toInt())
            })
        } catch (e: Exception) {
            // Anything thrown while opening the stream, building the path or starting the put ends
            // up here and is passed to the listener.
            e.printStackTrace()
            listener.onFailUploadFile(e)
        }
    }

    /**
     * Upload Bytes
     */
    fun uploadBytes(
        context: Context,
        folderName: String?,
        subFolderName: String?,
        fileUri: Uri?,
        fileName: String
        , listener: UploadListener
    ) {
        if (fileUri == null || !isValidFileName(fileName)) {
            return
        }
        try {
             // The whole content is read into memory before the reference is built, so a read
             // failure reaches the catch before any upload starts.
             val bytes = readBytes(context, fileUri)
            val reference =
                rootReference!!.child(folderName!!).child(subFolderName!!).child(fileName + "." + getFileExtension(context, fileUri))
            val task = reference
                    .putBytes(bytes).addOnSuccessListener {
                        reference.downloadUrl.addOnSuccessListener { uri ->
                            listener.onSuccessUploadFile(uri)
                        }
                    }
                    .addOnFailureListener { e -> listener.onFailUploadFile(e) }

            task.addOnProgressListener(OnProgressListener { p0 ->
                val progress: Double = (100.0 * p0.getBytesTransferred()) / p0.getTotalByteCount()

                listener.onProgress(progress.toInt())
            })
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailUploadFile(e)
        }
    }

    /**
     * Stores the given bytes at path/fileName.jpg, always with the jpg extension whatever the
     * content is; an empty name is reported to the listener as an exception, unlike the Uri-based
     * overloads.
     */
    fun uploadBytes(
        context: Context,
        path: String,
        array: ByteArray,
        fileName: String
        , listener: UploadListener
    ) {
        if (!isValidFileName(fileName)) {
            listener.onFailUploadFile(Exception("Not Valid File name"))
            return
        }
        try {
            // The safe calls leave reference null when init has not run, and in that case nothing
            // is uploaded and no callback fires.
            val reference = rootReference?.child(path)?.child("$fileName.jpg")
            if (reference != null) {
                val task =
                    reference.putBytes(array).addOnSuccessListener {
                        reference.downloadUrl.addOnSuccessListener { uri ->
                            listener.onSuccessUploadFile(uri)
                        }
                    }
                        .addOnFailureListener { e -> listener.onFailUploadFile(e) }

                task.addOnProgressListener(OnProgressListener { p0 ->
                    val progress: Double = (100.0 * p0.getBytesTransferred()) / p0.getTotalByteCount()
                    listener.onProgress(progress.toInt())
                })
            }
        } catch (e: Exception) {
            // Exceptions in this overload are printed but not passed to the listener.
            e.printStackTrace()
        }
    }

    /**
     * Reads the Uri fully into memory and stores it under path with an extension taken from the
     * Uri's MIME type; path may name nested folders.
     */
    fun uploadBytes(
        context: Context,
        path: String,
        fileUri: Uri,
        fileName: String
        , listener: UploadListener
    ) {
        if (!isValidFileName(fileName)) {
            listener.onFailUploadFile(Exception("Not Valid File name"))
            return
        }
        try {
            val bytes = readBytes(context, fileUri)
            val reference = rootReference?.child(path)?.child(fileName + "." + getFileExtension(context, fileUri))
            if (reference != null) {
                val task = reference
                    .putBytes(bytes).addOnSuccessListener {
                        reference.downloadUrl.addOnSuccessListener { uri ->
                            listener.onSuccessUploadFile(uri)
                        }
                    }
                    .addOnFailureListener { e -> listener.onFailUploadFile(e) }

                task.addOnProgressListener(OnProgressListener { p0 ->
                    val progress: Double = (100.0 * p0.getBytesTransferred()) / p0.getTotalByteCount()

                    listener.onProgress(progress.toInt())
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailUploadFile(e)
        }
    }

    /**
     * Delete FIle
     */
    fun deleteFile(url: String, listener: DeleteListener) {
        // The argument is resolved as a child path under the storage root, and the task stays null
        // when init has not run, so neither listener method is called.
        val task = storage?.reference?.child(url)?.delete()

        task?.addOnSuccessListener{
            listener.onSuccessDeleteFile()
        }?.addOnFailureListener(OnFailureListener { exception ->
            listener.onFailDeleteFile(exception)
        })
    }

    /**
     * Get download URL
     */
    fun getDownloadUrl(path: String?, listener: DownloadListener) {

        // path must be non-null and init must have run, otherwise !! throws here; on success the
        // listener receives the object's download Uri.
        val task = storage!!.reference!!.child(path!!).downloadUrl

        task?.addOnSuccessListener{
            listener.onSuccessDownloadFile(it)
        }?.addOnFailureListener(OnFailureListener { exception ->
            listener.onFailDownloadFile(exception)
        })
    }

    /**
     * Upload Listener
     */

    interface UploadListener {
        /**
         * Receives the download URL of the stored object, not the local Uri that was uploaded.
         */
        fun onSuccessUploadFile(fileUri: Uri)
        fun onFailUploadFile(exception: java.lang.Exception)
        /**
         * Receives integer percentages from 0 to 100, computed from bytes transferred over the
         * total.
         */
        fun onProgress(progress: Int)
    }

    interface DeleteListener {
        fun onSuccessDeleteFile()
        fun onFailDeleteFile(exception: Exception)
    }
    interface DownloadListener {
        fun onSuccessDownloadFile(url: Uri)
        fun onFailDownloadFile(exception: Exception)
    }
}
