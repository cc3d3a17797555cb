/*
 * Gives ad-showing activities a shared lifecycle and ad helpers: onCreate calls the subclass's
 * setupViews, and onDestroy calls releaseResources. A storage permission request started by
 * checkStoragePermission returns through onRequestPermissionsResult to onStoragePermissionGranted.
 * getAdSize turns a view's width into an anchored adaptive banner size. loadAdRequest builds an
 * AdMob request whose personalization follows the stored GDPR consent string.
 */
package app.ads

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

import app.prefs.PrefsHelper
import app.define.ThanosDefine

/**
 * This is the base class for the ad activities.
 */
abstract class AdActivityBase : AppCompatActivity() {
    /**
     * onRequestPermissionsResult matches against this request code. Only results carrying it reach
     * onStoragePermissionGranted, whatever code was passed to checkStoragePermission.
     */
    val REQUEST_CODE_STORAGE = 2002
    val thanosDefine = ThanosDefine()

    protected abstract fun setupViews()
    protected abstract fun releaseResources()
    protected abstract fun onStoragePermissionGranted(requestCode: Int)

    fun checkStoragePermission(requestCode: Int): Boolean {
        // The request is made only when both write and read are denied. If either one is granted,
        // the method returns true at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If no permission has been granted the permissions are requested
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), requestCode
            )
            // False means the outcome arrives later through onRequestPermissionsResult, so the
            // caller stops here.
            return false
        }
        // Permissions are fine. The calling method can proceed.
        return true
    }

    fun getAdSize(view: View): AdSize {
        // Determine the screen width(less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = view.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp. A 1080 px wide unmeasured view at density 2.625 gives 411.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    fun loadAdRequest(): AdRequest {
        val sharedFileName = PrefsHelper.sharedFileName
        val gdprConsent =
            PrefsHelper.getStringValuePref(this, sharedFileName!!, thanosDefine.SHARED_KEY_GDPR_CONSENT)
        // Null or empty consent gives a plain request, the same as any value other than
        // NON_PERSONALIZED.
        return if (gdprConsent != null && gdprConsent.isNotEmpty()) {
            if (gdprConsent == "NON_PERSONALIZED") {
                val extras = Bundle()
                // AdMob reads npa set to 1 as a request for non-personalized ads.
                extras.putString("npa", "1")
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

            } else {
                AdRequest.Builder()
                    .build()
            }
        } else AdRequest.Builder()
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted(REQUEST_CODE_STORAGE)
        }
    }

}
