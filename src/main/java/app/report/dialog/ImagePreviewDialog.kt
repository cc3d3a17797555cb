/*
 * A plain dialog shows an image loaded from a URL and closes itself when the image is tapped.
 * onCreate hides the title bar, inflates the binding and has Glide load imgUrl as a bitmap into
 * imgProduct. It then registers ImageZoom on that same view, with a tap listener that dismisses
 * the dialog.
 */
package app.report.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.OvershootInterpolator
import app.databinding.DialogImageBinding
import com.bumptech.glide.request.RequestOptions
import app.zoom.ImageZoom
import com.bumptech.glide.Glide

class ImagePreviewDialog(context: Context, val imgUrl: String) : Dialog(context){
    lateinit var binding: DialogImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogImageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Empty options, so Glide loads with its defaults.
        val requestOption = RequestOptions()
        Glide.with(context).asBitmap()
            .load(imgUrl)
            .apply(requestOption)
            .into(binding.imgProduct)

        ImageZoom
            .Builder(this)
            .target(binding.imgProduct)
            .animateZooming(false)
            .enableImmersiveMode(false)
            .interpolator(OvershootInterpolator())
            .tapListener { view ->
                onTapDismiss(this, view)
            }.register()
    }

    private fun onTapDismiss(dialog: ImagePreviewDialog, view: View) {
        dialog.dismiss()
    }
}
