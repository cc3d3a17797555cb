package com.welvatia.groot.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import app.ads.BaseAdActivity
import app.dialog.PopupDialog
import com.welvatia.groot.R

/**
 * mContext must be a BaseAdActivity: Cancel dismisses the dialog, then casts it and finishes that
 * activity.
 */
class PermissionDialog(val mContext: Context, val positiveListener: PopupDialog.PopupOKListener) : Dialog(mContext){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Follows requestWindowFeature; requesting a feature after content is set throws.
        setContentView(R.layout.dialog_permission_layout)

        findViewById<Button>(R.id.button_dialog_ok)!!
            .setOnClickListener { onOkClick(it) }

        findViewById<Button>(R.id.button_dialog_cancel)!!
            .setOnClickListener { onCancelClick(it) }
    }

    // set up on click listener for positive button
    private fun onOkClick(view: View) {
        // The listener runs before dismiss(), so it sees the dialog still showing.
        positiveListener.onPopupOK()
        // dismiss dialog
        dismiss()
    }

    // close the hosting activity on cancel
    private fun onCancelClick(view: View) {
        dismiss()
        (mContext as BaseAdActivity).finish()
    }
}
