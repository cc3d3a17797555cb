/*
 * Builds its own layout in onCreate, so setAdview only has an effect if it is called before the
 * dialog is first shown. The ad view is moved into this dialog, not copied, from wherever it sits
 * now.
 */
package com.welvatia.groot.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.PopupDialog
import com.google.android.gms.ads.AdView
import com.welvatia.groot.R

/** A question with OK and cancel, with room for an ad under the message; OK dismisses and calls the listener. */
class MessageDialog(context: Context, message: String, private val okListener: PopupOKListener) :
    PopupDialog(context, message, DialogMode.OK_CANCEL) {

    private var adView: AdView? = null

    fun setAdview(adView: AdView?) {
        this.adView = adView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit_layout)
        findViewById<TextView>(R.id.message_text)!!.text = message
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            findViewById<FrameLayout>(R.id.ad_framelayout)!!.addView(it)
        }
        findViewById<View>(R.id.button_dialog_ok)!!.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss()
            okListener.onPopupOK()
        }
        findViewById<View>(R.id.button_dialog_cancel)!!.setOnClickListener { dismiss() }
    }
}
