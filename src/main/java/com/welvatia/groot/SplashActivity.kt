/*
 * Entry screen that runs permission steps one after another before it routes the user. setupViews
 * either goes straight to the location-granted step or shows a PermissionDialog whose OK starts
 * the system request. onStoragePermissionGranted is the shared next step, and onActivityResult
 * calls it again for the GPS request code. It ends in routeUser, where each branch opens one
 * screen and then finishes this activity.
 */
package com.welvatia.groot

import android.content.Intent
import android.os.Build

import app.base2.ActivityNavigator
import app.base2.ConsentActivity
import app.dialog.PopupDialog
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.PermissionDialog
import com.welvatia.thanos.auth.ThanosAuthManager

/**
 * Launcher: asks for the location (then, from API 33, the notification) permission, then routes
 * by the stored user: none → sign-in; a user who has not agreed to the terms → onboarding; else → main.
 */
class SplashActivity : ConsentActivity() {

    override fun setupViews() {
        setContentView(R.layout.activity_splash)
        if (checkLocationPermission()) {
            onStoragePermissionGranted(REQUEST_CODE_LOCATION)
        } else {
            PermissionDialog(this, object : PopupDialog.PopupOKListener {
                override fun onPopupOK() {
                    requestLocationPermission()
                }
            }).show()
        }
    }

    override fun releaseResources() {}

    override fun onStoragePermissionGranted(requestCode: Int) {
        // From API 33, if notifications are not yet allowed, the location step asks for that
        // permission and does not route here.
        if (requestCode == REQUEST_CODE_LOCATION && Build.VERSION.SDK_INT >= 33 && !checkNotificationPermission()) {
            requestAlarmPermission()
        } else if (requestCode != REQUEST_CODE_STORAGE) {
            routeUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the GPS request runs the location step again, whatever resultCode
        // holds.
        if (requestCode == REQUEST_CODE_GPS) {
            onStoragePermissionGranted(REQUEST_CODE_LOCATION)
        }
    }

    private fun routeUser() {
        val authManager = GrootAuthManager.instance
        if (authManager.getAuthUserID(this) == null) {
            ActivityNavigator.gotoAuthActivity(this)
            finish()
            return
        }
        // The activity finishes only inside these callbacks, each time after it has started its
        // target screen.
        authManager.init(this, object : ThanosAuthManager.OnSessionUpdateResultListener {
            override fun onSuccessSessionUpdate() {
                if (authManager.authUserData.isTermAgree) {
                    ActivityNavigator.gotoMainActivity(this@SplashActivity)
                } else {
                    ActivityNavigator.gotoInputUserInfoActivity(this@SplashActivity)
                }
                finish()
            }

            override fun onFailSession(message: String) {
                ActivityNavigator.gotoAuthActivity(this@SplashActivity)
                finish()
            }
        })
    }
}
