package testsupport

import android.view.View
import android.widget.TextView
import com.welvatia.groot.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the app's own dialogs and toasts show, read the way a user sees them. */
object Screens {
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()

    /** Taps the OK button of the dialog shown last (GrootDialog and the app's picker dialogs). */
    fun clickDialogOk() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
    }
}
