/*
 * Adds consent, permission and device-state helpers to the ad activity base. checkGDPRConsent must
 * run first, because it sets mConsentInformation, which checkGDPRRegion and loadForm read. When a
 * consent form is available it calls loadForm, which shows the form while consent is REQUIRED.
 * ConsentDismissListener calls loadForm again after each dismissal until the status changes.
 * Location and notification results come back to onRequestPermissionsResult, which passes the
 * allowed cases to onStoragePermissionGranted with the matching request code.
 */
package app.base2

import android.Manifest
import android.annotation.SuppressLint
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

import androidx.core.content.ContextCompat

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog

import app.ads.BaseAdActivity
import app.prefs.PrefsHelper
import logging.Logger

abstract class ConsentActivity: BaseAdActivity() {

	/**
	 * These codes are matched in onRequestPermissionsResult and the activity result; if two were
	 * equal, the first matching branch of the if-else chain would take both.
	 */
	val REQUEST_CODE_LOCATION = 2000
	val REQUEST_CODE_GPS = 2001
	val REQUEST_CODE_POST_NOTIFICATIONS = 2003

	/**
	 * mConsentInformation is set only in checkGDPRConsent and mConsentForm only in loadForm's
	 * success callback, so reading either one earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var mConsentInformation: ConsentInformation
	lateinit var mConsentForm: ConsentForm

	/**
	 * GDRP Consent Form
	 */
	fun checkGDPRConsent() {
		val debugSettings = ConsentDebugSettings.Builder(this)
			.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
			.addTestDeviceHashedId("2F1B157966242377C2907C3196DE6F59")
			.build()

		val params = ConsentRequestParameters.Builder()
			.build()

		// Stores the consent information before the update so that the callback, checkGDPRRegion
		// and loadForm can read it; when no form is available, nothing further happens.
		mConsentInformation = UserMessagingPlatform.getConsentInformation(this)
		mConsentInformation.requestConsentInfoUpdate(this, params, {
			if (mConsentInformation.isConsentFormAvailable) {
				loadForm()
			}
		}, {
			// Errors while updating the consent info are ignored
		})
	}

	/**
	 * Reloads the form after every dismissal, whatever formError holds: while the status is still
	 * REQUIRED the form shows again, and once the status is NOT_REQUIRED or OBTAINED, loadForm
	 * saves it and loads ads.
	 */
	class ConsentDismissListener(private val activity: ConsentActivity) : ConsentForm.OnConsentFormDismissedListener {
		override fun onConsentFormDismissed(formError: FormError?) {
			activity.loadForm()
		}
	}

	/**
	 * The region answer is form availability alone, and reading it throws if checkGDPRConsent has
	 * not run.
	 */
	fun checkGDPRRegion(): Boolean {
		return mConsentInformation.isConsentFormAvailable
	}

	fun loadForm() {
		UserMessagingPlatform.loadConsentForm(this, {consentForm ->
			mConsentForm = consentForm
			// consentStatus is an Int constant, so a status with no branch here, such as UNKNOWN,
			// matches nothing: the form is kept in mConsentForm but is neither shown nor followed
			// by loadAdRequest.
			when (mConsentInformation.consentStatus) {
				ConsentInformation.ConsentStatus.REQUIRED -> mConsentForm.show(
					this, ConsentDismissListener(this)
				)
				// Consent not required or already obtained: remember the status and load ads
				ConsentInformation.ConsentStatus.NOT_REQUIRED,
				ConsentInformation.ConsentStatus.OBTAINED -> {
					// Saves the ConsentStatus as text, the type every reader of this key uses; the
					// !! throws if getSharedFileName returns null.
					PrefsHelper.addStringValuePref(
						this, PrefsHelper.getSharedFileName()!!,
						AppConstants.SHARED_KEY_GDPR_CONSENT,
						mConsentInformation.consentStatus.toString()
					)
					loadAdRequest()
				}
			}
		}, {
			// Errors while loading the form are ignored
		})


	}


	override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any granted result counts. The follow-up check accepts fine or coarse, since either
        // one allows location. A denial shows a toast and closes the activity.
        if (requestCode == REQUEST_CODE_LOCATION) {
             // An empty grantResults, as when the request is interrupted, fails this test and
             // takes the denial branch.
             if (grantResults.isNotEmpty() &&
                 grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                 if (ContextCompat.checkSelfPermission(
                         this,
                         Manifest.permission.ACCESS_FINE_LOCATION
                     ) == PackageManager.PERMISSION_GRANTED ||
                     ContextCompat.checkSelfPermission(
                         this,
                         Manifest.permission.ACCESS_COARSE_LOCATION
                     ) == PackageManager.PERMISSION_GRANTED) {
                     // Once permission is confirmed, GPS must also be on: if it is off, the
                     // dialog's buttons decide the next step; if it is on, the location callback
                     // runs at once.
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
             // A storage denial only warns, using the location message, and leaves the activity
             // open.
             if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                 GrootToast.showToastMessage(this, getString(R.string.permission_request_location))
             }
        } else if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            // The notification result is passed on whether it was granted or not;
            // checkNotificationPermission gives the actual outcome.
            onStoragePermissionGranted(REQUEST_CODE_POST_NOTIFICATIONS)
        }
    }

	/**
	 * The lint suppression covers POST_NOTIFICATIONS, which exists only from API 33.
	 */
	@SuppressLint("NewApi")
	fun requestAlarmPermission() {
		requestPermissions(
			arrayOf(Manifest.permission.POST_NOTIFICATIONS),
			REQUEST_CODE_POST_NOTIFICATIONS
		)
	}

	fun sendAnalyticsEvent(event: String, key: String, value: String) {
		val bundle = Bundle()
		bundle.putString(key, value)
		FirebaseAnalytics.getInstance(this).logEvent(event, bundle)
	}

	fun requestLocationPermission() {
		requestPermissions(
			arrayOf(
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
			), REQUEST_CODE_LOCATION
		)
	}

	/**
	 * Only the GPS provider counts, so network location alone returns false and leads to the
	 * settings prompt.
	 */
	fun isGPSProvider(): Boolean {
		val lm = getSystemService(LOCATION_SERVICE) as LocationManager
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
	}

	/**
	 * The dialog cannot be cancelled, so back or an outside tap cannot close it and the user must
	 * pick a button.
	 */
	fun showGPSDisabledAlertToUser() {
		val alertDialogBuilder = AlertDialog.Builder(this)
		alertDialogBuilder.setMessage(
			getString(R.string.gps_request_location)
		).setCancelable(false).setPositiveButton(getString(R.string.groot_setting)) { _, _ ->
			val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
			startActivityForResult(callGPSSettingIntent, REQUEST_CODE_GPS)
		}

		alertDialogBuilder.setNegativeButton(
			getString(R.string.groot_cancel)
		) { dialog, _ ->
			dialog.cancel()
			// Cancelling continues the location flow with GPS still off, so the callback runs both
			// when GPS is on and when the user declines.
			onStoragePermissionGranted(REQUEST_CODE_LOCATION)
		}

		val alert = alertDialogBuilder.create()
		alert.show()
	}

	/**
	 * Returns null instead of a dialog when the activity is finishing; hideLoading treats that
	 * null as a no-op.
	 */
	fun showLoading(): LoadingDialog? {
		Logger.d("Called Show Loading!")
		if (isFinishing()) {
			return null
		}
		Logger.d("Show Loading!")
		var ret = LoadingDialog(this)
		ret.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		ret.show()
		return ret
	}
	/**
	 * Nothing happens for a finishing activity or for a dialog that is null or not showing, and
	 * any exception is logged rather than rethrown.
	 */
	fun hideLoading(loadingDialog:LoadingDialog?) {
		try {
			Logger.d("Called Hide Loading!")
			if (isFinishing()) {
				Logger.d("Hide Loading isFinishing true return")
				return
			}
			if (loadingDialog != null && loadingDialog.isShowing) {
				Logger.d("Dismiss Loading!")
				loadingDialog.dismiss()
			}
		} catch (ex: Exception) {
			Logger.e(ex.message)
		}
	}

	fun checkNotificationPermission(): Boolean {
		return (ContextCompat.checkSelfPermission(
			this,
			Manifest.permission.POST_NOTIFICATIONS
		) == PackageManager.PERMISSION_GRANTED)
	}

	fun checkLocationPermission(): Boolean {
		return (ContextCompat.checkSelfPermission(
			this, Manifest.permission.ACCESS_FINE_LOCATION
		) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
			this, Manifest.permission.ACCESS_COARSE_LOCATION
		) == PackageManager.PERMISSION_GRANTED)
	}

	/**
	 * An app that is already exempt gets the general optimization list, which takes no package;
	 * otherwise the system is asked to exempt this package through a package: URI. Both use
	 * request code 1005.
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
	 * The flag is written as true on every call, so it records that the check ran, not its result;
	 * the return value is the current exemption state.
	 */
	fun checkWhitelist(): Boolean {
		PrefsHelper.addBooleanValuePref(
			this, PrefsHelper.getSharedFileName(),
			AppConstants.SHARED_KEY_REQUEST_WHITE_LIST, true)
		val packageName = getPackageName()
		val pm = getSystemService(POWER_SERVICE) as PowerManager?
		return pm!!.isIgnoringBatteryOptimizations(packageName)
	}
}
