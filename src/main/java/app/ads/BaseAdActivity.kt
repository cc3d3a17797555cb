/*
 * Base for ad activities that ties subclass hooks to the activity lifecycle: setupViews runs after
 * super.onCreate, and releaseResources runs after super.onDestroy. checkStoragePermission asks for
 * storage access when needed. The answer comes back through onRequestPermissionsResult, which
 * forwards a grant to onStoragePermissionGranted. getAdSize and loadAdRequest prepare the banner
 * size and the AdMob request, the latter shaped by the saved GDPR consent.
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

abstract class BaseAdActivity : AppCompatActivity() {
    /**
     * Result code checked in onRequestPermissionsResult. A request made with another code never
     * triggers onStoragePermissionGranted.
     */
    val REQUEST_CODE_STORAGE = 2002
    val thanosDefine = ThanosDefine()

    protected abstract fun setupViews()
    protected abstract fun releaseResources()
    protected abstract fun onStoragePermissionGranted(requestCode: Int)

    fun checkStoragePermission(requestCode: Int): Boolean {
        // Asks for both permissions only if neither is held. Holding just one counts as enough.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                requestCode
            )
            // The caller waits for onRequestPermissionsResult instead of going ahead.
            return false
        }

        return true
    }

    fun getAdSize(view: View): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // A width of zero means the view has not been measured yet.
        var adWidthPixels = view.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // For example, 720 px at density 2.0 gives 360 dp. toInt truncates any fraction.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    fun loadAdRequest(): AdRequest {
        val sharedFileName = PrefsHelper.sharedFileName
        val gdpr_consent = PrefsHelper.getStringValuePref(
            this,
            sharedFileName!!,
            thanosDefine.SHARED_KEY_GDPR_CONSENT
        )
        return if (gdpr_consent != null && gdpr_consent.isNotEmpty()) {
            // Only this exact value adds the npa extra, which AdMob takes as a request for
            // non-personalized ads. Any other value builds the default request.
            if (gdpr_consent == "NON_PERSONALIZED") {
                val extras = Bundle()
                extras.putString("npa", "1")
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            } else {
                AdRequest.Builder().build()
            }
        } else AdRequest.Builder().build()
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
        // Needs the matching code and a granted first result. Other results are ignored.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted(REQUEST_CODE_STORAGE)
        }
    }
}
