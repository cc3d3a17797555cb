/*
 * Cancel handler for the remove-segment dialog; cancelling does nothing, so the segment stays.
 */
package com.welvatia.groot.report

import app.dialog.PopupDialog

class DrivingRemoveCancelListener : PopupDialog.PopupCancelListener {
    override fun onPopupCancel() {}
}
