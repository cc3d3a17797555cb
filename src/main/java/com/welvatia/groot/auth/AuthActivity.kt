/*
 * Shows the login screen with Google, Naver, Facebook and Kakao buttons, and registers itself as
 * the auth result listener of GrootAuthManager. Login results that come back through
 * onActivityResult are handed to GrootAuthManager. The manager then reports back through
 * onStartLogin, onSuccessLogin and onFailLogin. A loading dialog stays open between start and
 * outcome. On success, the screen picks the next activity from the user's data flags and finishes.
 * releaseResources and every failure disconnect the auth session.
 */
package com.welvatia.groot.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.ConsentActivity
import app.databinding.ActivityIntroBinding
import com.welvatia.groot.R
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog
import logging.Logger
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.publisher.google.GoogleLoginComponent
import java.util.Locale

class AuthActivity : ConsentActivity(), ThanosAuthManager.OnAuthResultListener {

    lateinit var binding: ActivityIntroBinding
    var loadingDialog : LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so that it exists if the base class calls
        // setupViews from there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // Registration has to happen before any login button is tapped, since every outcome is
        // reported only through this listener.
        GrootAuthManager.getInstance().setAuthResultListener(this)

        binding.googleLoginBtn.setOnClickListener {
            GrootAuthManager.getInstance().doGoogleLogin(this, getString(R.string.web_client_key))
        }

        binding.naverLoginBtn.setOnClickListener {
            GrootAuthManager.getInstance().doNaverLogin(this, getString(R.string.naver_client_id), getString(R.string.naver_client_secret), getString(R.string.app_name))
        }

        binding.facebookLoginLayout.setOnClickListener {
            // Each tap prepares the Facebook button with this activity first, and the synthetic
            // click then starts that login.
            GrootAuthManager.getInstance().initFacebookLogin(this, binding.facebookLoginBtn)
            binding.facebookLoginBtn.performClick()
        }

        // Kakao and Naver login are only offered in Korea
        if (Locale.getDefault().country != "KR") {
            // For example, a device whose default locale country is "US" hides both buttons and
            // has their click listeners cleared.
            binding.kakaoLoginBtn.visibility = View.GONE
            binding.kakaoLoginBtn.setOnClickListener(null)

            binding.naverLoginBtn.visibility = View.GONE
            binding.naverLoginBtn.setOnClickListener(null)
        }
    }

    override fun releaseResources() {
        // Disconnects auth when the base class releases resources.
        GrootAuthManager.getInstance().onDisconnectAuth()
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("AuthActivity :: onActivityResut = " + requestCode)

        // Google sign-in request code
        if (requestCode == GoogleLoginComponent.RC_SIGN_IN) {
            // A null data intent is treated as a denied login. onFailLogin(null) closes the
            // dialog, disconnects auth and shows no toast.
            if (data != null) {
                Logger.d("AuthActivity :: Access Login Success")
                GrootAuthManager.getInstance().onGoogleLoginResult(data)
            } else {
                Logger.d("AuthActivity :: Access Login Denied")
                onFailLogin(null)
            }
        } else {
            // Any other request code is passed to GrootAuthManager unchanged.
            GrootAuthManager.getInstance().onActivityResult(requestCode, resultCode, data)
        }
        // Facebook's login answers through the activity result registry that super dispatches to;
        // it runs last, so the loading dialog shown above is open when a cancel or error closes it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStartLogin() {
        // The dialog is kept so that success or failure can close it. A second start overwrites
        // the reference.
        loadingDialog = showLoading()
    }

    override fun onSuccessLogin() {
        hideLoading(loadingDialog)

        // Missing user data or no term agreement leads to user info input. Agreement with
        // updateStatData true leads to the main screen, and agreement with it false leads to the
        // splash screen. Each path then calls finish, so back does not return to login.
        if( GrootAuthManager.getInstance().authUserData != null ){
            if (GrootAuthManager.getInstance().authUserData!!.isTermAgree) {
                if (GrootAuthManager.getInstance().authUserData!!.updateStatData) {
                    ActivityNavigator.gotoMainActivity(this)
                } else {
                    ActivityNavigator.gotoSplashActivity(this)
                }
            } else {
                ActivityNavigator.gotoInputUserInfoActivity(this)
            }
        } else {
            ActivityNavigator.gotoInputUserInfoActivity(this)
        }
        finish()
    }

    override fun onFailLogin(errMsg: String?) {
        Logger.d("onFailLogin$errMsg")
        // Every failure, including the null-data Google case, disconnects auth before the dialog
        // closes.
        GrootAuthManager.getInstance().onDisconnectAuth()

        hideLoading(loadingDialog)

        // A null or empty message closes the dialog without showing a toast.
        if (errMsg != null && errMsg.isNotEmpty()) {
            GrootToast.showToastMessage(this, errMsg)
        }
    }
}
