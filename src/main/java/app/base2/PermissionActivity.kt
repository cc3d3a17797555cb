/*
 * Gives activities that need camera, media or location access a set of permission helpers, a GPS
 * prompt, a loading dialog, battery-optimization checks and analytics, on top of the ad activity
 * base. Camera requests use the shared CAMERA_PERMISSIONS array, and location requests ask for
 * fine and coarse together. Both results reach onRequestPermissionsResult, which calls
 * onStoragePermissionGranted with the matching code once the needed grant is confirmed. onResume
 * sends any user who is not logged in to the main activity and finishes this one.
 */
package app.base2

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog

import app.ads.AdActivityBase
import app.prefs.PrefsHelper
import logging.Logger

abstract class PermissionActivity: AdActivityBase() {

	val REQUEST_CODE_LOCATION = 2000
	val REQUEST_CODE_GPS = 2001
	val REQUEST_CODE_CAMERA = 2004

    /**
     * True only when both CAMERA and READ_MEDIA_IMAGES are granted; the two storage permissions in
     * CAMERA_PERMISSIONS are not checked.
     */
    fun checkCameraPermission(): Boolean {
		return (ContextCompat.checkSelfPermission(
			this, Manifest.permission.CAMERA
		) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
			this, Manifest.permission.READ_MEDIA_IMAGES
		) == PackageManager.PERMISSION_GRANTED)
	}
	fun requestCameraPermission() {
			ActivityCompat.requestPermissions(
				this,
				CAMERA_PERMISSIONS,
				REQUEST_CODE_CAMERA
			)
	}
	/**
	 * CAMERA_PERMISSIONS is a var shared by every instance, so reassigning it changes what
	 * requestCameraPermission asks for in all subclasses.
	 */
	companion object {
		var CAMERA_PERMISSIONS = arrayOf(
			Manifest.permission.CAMERA,
			Manifest.permission.READ_MEDIA_IMAGES,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
	}
   	fun requestLocationPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,                     Manifest.permission.ACCESS_COARSE_LOCATION
            ), REQUEST_CODE_LOCATION
        )
    }

    /**
     * Either fine or coarse permission counts as granted.
     */
    fun checkLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_LOCATION) {
            // Any granted result is read, then fine or coarse is accepted. A denial shows a
            // toast and closes the activity.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                    // With either grant confirmed, GPS must also be on: if it is off, the dialog
                    // decides the next step; if it is on, the location callback runs.
                    if (!isGPSProvider()) {
                        showGPSDisabledAlertToUser()
                    } else {
                        onStoragePermissionGranted(REQUEST_CODE_LOCATION)
                    }
                }
            } else {
                GrootToast.showToastMessage(
                    this, getString(R.string.permission_request_location)
                )
                finish()
            }
        } else if (requestCode == REQUEST_CODE_STORAGE) {
            // A storage denial only shows the location message toast, and the activity stays open.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                GrootToast.showToastMessage(this, getString(R.string.permission_request_location))
            }
        } else if (  requestCode == REQUEST_CODE_CAMERA){
	        // Only CAMERA is rechecked, so the callback runs even when the media or storage
	        // permissions were refused; if CAMERA is refused, nothing happens.
	        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA
		        ) == PackageManager.PERMISSION_GRANTED) {
		        onStoragePermissionGranted(REQUEST_CODE_CAMERA)
	        }
        }
    }

    /**
     * Only the GPS provider counts; network location alone returns false.
     */
    fun isGPSProvider(): Boolean {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: Settings opens location
     * settings under REQUEST_CODE_GPS.
     */
    fun showGPSDisabledAlertToUser() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(
            getString(R.string.gps_request_location)
        ).setCancelable(false).setPositiveButton(
            getString(R.string.groot_setting)
        ) { _, _ ->
	        val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
	        startActivityForResult(callGPSSettingIntent, REQUEST_CODE_GPS)
        }

        alertDialogBuilder.setNegativeButton(
            getString(R.string.groot_cancel)
        ) { dialog, _ ->
	        dialog.cancel()
	        // Cancelling continues the location flow with GPS still off.
	        onStoragePermissionGranted(REQUEST_CODE_LOCATION)
        }

        val alert = alertDialogBuilder.create()
        alert.show()
    }

    /**
     * Returns null when the activity is finishing, so callers must handle null; the !! below
     * throws if the dialog has no window.
     */
    fun showLoading(): LoadingDialog? {
	    Logger.d("Called Show Loading!")
	    if (isFinishing) {
		    return null
	    }
	    Logger.d("Show Loading!")
	    return LoadingDialog(this).apply {
		    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		    show()
	    }
    }
    /**
     * Null, hidden or finishing cases do nothing, and exceptions are logged rather than rethrown.
     */
    fun hideLoading(loadingDialog:LoadingDialog?) {
        try {
            Logger.d("Called Hide Loading!")
            if (isFinishing) {
                Logger.d("Hide Loading isFinishing true return")
                return
            }
            if (loadingDialog != null && loadingDialog.isShowing)
            {
                Logger.d("Dismiss Loading!")
                loadingDialog.dismiss()
            }
        } catch (ex: Exception) {
                Logger.e(ex.message)
        }
    }


    /**
     * An app that is already exempt opens the general list; otherwise the system is asked to
     * exempt this package, with request code 1005.
     */
    fun requestWhiteList() {
		val localIntent  = Intent()
		val  packageName = getPackageName()
		val pm = getSystemService(POWER_SERVICE) as PowerManager?
		if (pm!!.isIgnoringBatteryOptimizations(packageName))
			localIntent .action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
		else {
			localIntent .action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
			localIntent .data = Uri.parse("package:$packageName")
		}
		startActivityForResult(localIntent ,1005)
	}

    /**
     * The flag is set to true on every call, before the current exemption state is returned.
     */
    fun checkWhitelist(): Boolean {
        PrefsHelper.addBooleanValuePref(
            this,
            PrefsHelper.getSharedFileName(),
            AppConstants.SHARED_KEY_REQUEST_WHITE_LIST,
            true
        )
        val packageName = getPackageName()
        val pm = getSystemService(POWER_SERVICE) as PowerManager?
        return pm!!.isIgnoringBatteryOptimizations( packageName )
    }

	fun sendAnalyticsEvent(event:String, key:String, value:String) {
		val bundle = Bundle()
		bundle.putString(key, value)
		FirebaseAnalytics.getInstance(this).logEvent(event, bundle)
	}

	/**
	 * This check runs on every return to the foreground, so a logged-out user is sent to the main
	 * activity, and finish removes this screen from the back stack.
	 */
	override fun onResume() {
    	super.onResume()
		
			if (!GrootAuthManager.getInstance().isLogin()) {
		
				ActivityNavigator.gotoMainActivity(this)
				finish()
		
			}
    }

}
