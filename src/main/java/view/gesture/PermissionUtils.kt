/*
 * Checks runtime permissions against a context and requests any that are missing from an activity.
 */
package view.gesture

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    private fun hasPermission(context: Context, permission: String): Boolean {
        val selfPermission = ContextCompat.checkSelfPermission(context, permission)
        return selfPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // all returns true on an empty array, so asking about no permissions counts as granted.
        return permissions.all { hasPermission(context, it) }
    }

    @JvmStatic
    fun isAllGranted(grantResults: IntArray): Boolean {
        // An empty result array, such as from a cancelled request, counts as not granted.
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Returns true only when every permission is already held. Otherwise it starts the system
     * request, whose answer arrives later in the activity's permission result callback under
     * reqCode, and returns false at once.
     */
    fun checkPermission(activity: Activity, permissions: Array<String>, reqCode: Int): Boolean {
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(
                activity,
                permissions,
                reqCode
            )
            return false
        }
        return true
    }
}
