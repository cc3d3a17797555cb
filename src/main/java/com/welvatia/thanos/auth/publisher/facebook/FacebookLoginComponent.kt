/*
 * Connects a Facebook LoginButton to Firebase Authentication. The host activity must forward its
 * activity results to onActivityResult so the callback manager can call the button's callback. On
 * success, the Facebook access token goes to onLoginResult. There it is exchanged for a Firebase
 * credential, and the signed-in user is reported to loginResultListener as AuthData. The
 * constructor's context must be an Activity, and doLogin does nothing because the button itself
 * starts the flow.
 */
package com.welvatia.thanos.auth.publisher.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.ThanosLoginComponent
import com.welvatia.thanos.auth.data.AuthData
import logging.Logger

class FacebookLoginComponent(ctx: Context, loginButton: LoginButton) : ThanosLoginComponent()  {
    /**
     * Shared between the button registration in init and onActivityResult; results reach the
     * callback only through this instance.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        // Later cast to Activity in onLoginResult, so a non-Activity context fails there with a
        // ClassCastException.
        context = ctx
        // Initialize Facebook Login button
        loginButton.setPermissions("email", "public_profile")
        // Only onSuccess goes on to Firebase. Cancel and error are reported as failures.
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Logger.d("facebook:onSuccess:$loginResult")
                onLoginResult(loginResult.accessToken)
            }

            override fun onCancel() {
                Logger.d("facebook:onCancel")
                loginResultListener?.onFailLoginResult(null)
            }

            override fun onError(error: FacebookException) {
                Logger.d("facebook:onError", error.message)
                loginResultListener?.onFailLoginResult(error.message)
            }
        })
    }

    /**
     * Only logs; no connection state is held here.
     */
    override fun doDisconnect() {
        Logger.d("Disconnected!!")
    }

    /**
     * Only the Firebase session is signed out here.
     */
    override fun doLogout() {
        FirebaseAuth.getInstance().signOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * data must be an AccessToken, as passed from onSuccess; any other type throws on the cast.
     */
    override fun onLoginResult(data: Any) {
        val credential = FacebookAuthProvider.getCredential(
            (data as AccessToken).token
        )

        val auth = FirebaseAuth.getInstance()
        // Passing the Activity scopes the completion listener to that activity's lifecycle.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(context as Activity) { task ->
                if (task.isSuccessful) {
                    // Sign in success, report the signed-in user's information
                    Logger.d("signInWithCredential:success")
                    // A successful sign-in is assumed to leave a current user, so the !! does not
                    // fail here.
                    val user = auth.currentUser!!
                    val email: String
                    if(null != user.email && user.email != "")
                        email = user.email!!
                    else
                        email = user.uid+"@users.example"
                    // loginResultListener must be set before sign-in completes, since it is
                    // dereferenced with !!.
                    loginResultListener!!.onSuccesLoginResult(AuthData(ThanosAuthManager.LOGIN_TYPE.FACEBOOK,
                        user.uid,  user.displayName,user.photoUrl?.toString(), email))

                } else {
                    // Sign in failed, report the error message
                    loginResultListener!!.onFailLoginResult(task.exception?.message)
                }
            }
    }

    /**
     * Intentionally empty; the LoginButton launches the Facebook flow itself.
     */
    override fun doLogin() {}

}
