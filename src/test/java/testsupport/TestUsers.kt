package testsupport

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import app.base2.AppConstants
import app.define.ThanosDefine
import app.prefs.PrefsHelper
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.welvatia.groot.auth.GrootAuthManager
import org.robolectric.Shadows.shadowOf

/** Test set-up shared by the screen tests: an empty store, and a user as a sign-in leaves one. */
object TestUsers {
    const val UID = "test-driver"

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Empties the in-memory store and forgets the signed-in user (statics outlive one test). */
    fun reset() {
        FirebaseFirestore.getInstance().clearPersistence()
        GrootAuthManager.instance = GrootAuthManager()
        // FileProvider keeps the first test's data directory; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        idle()
    }

    /** Stores the user id and the user document, then loads it into GrootAuthManager. */
    fun signIn(fields: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val doc = mutableMapOf<String, Any?>("uid" to UID, "name" to "Test Driver", "nickName" to "Driver",
            "termAgree" to true, "update_stat_data" to true, "vehicleType" to AppConstants.USER_VEHICLE_TYPE_TAXI.toLong())
        doc.putAll(fields)
        put(listOf(AppConstants.COLLECTION_AUTH, UID), doc)
        PrefsHelper.addStringValuePref(context, PrefsHelper.sharedFileName, ThanosDefine().SHARED_KEY_USER_ID, UID)
        @Suppress("UNCHECKED_CAST")
        GrootAuthManager.instance.setUserData(doc.filterValues { it != null } as Map<String, Any>)
        return doc
    }

    /** Writes (merges) a document at a collection/document/... path. */
    fun put(path: List<String>, data: Map<String, Any?>) {
        doc(path).set(data, SetOptions.merge())
        idle()
    }

    /** Reads a document at a collection/document/... path (null when absent). */
    fun get(path: List<String>): Map<String, Any?>? {
        val task = doc(path).get()
        idle()
        return task.result?.data
    }

    private fun doc(path: List<String>) = (2 until path.size step 2).fold(
        FirebaseFirestore.getInstance().collection(path[0]).document(path[1])) { doc, i -> doc.collection(path[i]).document(path[i + 1]) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
