/*
 * A toolbar view that inflates a generated ToolbarBinding layout into itself and exposes setters
 * for the background, images, texts and visibility of that layout's views. Every constructor calls
 * initBinding, so binding is set before any setter can run, and each setter then writes straight
 * to one bound view. The ?. calls make a setter do nothing when the binding holds null for its
 * view.
 */
package com.welvatia.thanos.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import app.ui.toolbar.ToolbarBinding

class ThanosToolbar : RelativeLayout {

    /**
     * lateinit because it is filled in each constructor body after the super call rather than at
     * declaration.
     */
    private lateinit var binding: ToolbarBinding

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // attachToRoot true adds the inflated views as children of this toolbar, so no separate
        // addView call is needed.
        binding = ToolbarBinding.inflate(inflater, this, true)
    }

    /**
     * idResource is a drawable or color resource id handed to setBackgroundResource, not a raw
     * color value.
     */
    fun setBackgoundColor(idResource: Int) {
        binding.layoutBackground?.setBackgroundResource(idResource)
    }

    //==ImageView===================================================================================
    fun setCenterImageLogoResource(idResource: Int) {
        // Like the other image setters, this takes a drawable resource id and loads it with
        // setImageResource.
        binding.toolbarLogoImgView?.setImageResource(idResource)
    }

    fun setRightBtnImageResource(idResource: Int) {
        binding.toolbarRightBtn?.setImageResource(idResource)
    }

    fun setLeftBtnImageResource(idResource: Int) {
        binding.toolbarLeftBtn?.setImageResource(idResource)
    }

    fun setNewNoticeImageResource(idResource: Int) {
        binding.newNotice?.setImageResource(idResource)
    }

    //==TextView====================================================================================
    fun setCenterTextLogoResource(stringValue: String) {
        // Takes the text itself as a String, not a string resource id.
        binding.toolbarLogoTextView?.text = stringValue
    }

    fun setLeftTextTitleResource(stringValue: String) {
        binding.toolbarLeftTextView?.text = stringValue
    }

    //==visibility==================================================================================
    fun setVisibilityCenterLogoText(visibilitiy: Int) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE; the center text and center image are
        // toggled separately, so the caller decides which logo shows.
        binding.toolbarLogoTextView?.visibility = visibilitiy
    }

    fun setVisibilityCenterLogoImage(visibilitiy: Int) {
        binding.toolbarLogoImgView?.visibility = visibilitiy
    }

    fun setVisibilityRightBtn(visibility: Int) {
        binding.toolbarRightBtn?.visibility = visibility
    }

    fun setVisibilityLeftBtn(visibility: Int) {
        binding.toolbarLeftBtn?.visibility = visibility
    }

    fun setVisibilityLeftTitleText(visibility: Int) {
        binding.toolbarLeftTextView?.visibility = visibility
    }


}
