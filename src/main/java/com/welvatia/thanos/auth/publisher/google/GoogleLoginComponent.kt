/*
 * Signs a user in with Google through a GoogleApiClient, then exchanges the Google ID token for a
 * Firebase credential. The client is auto-managed by the constructor's context, which must be a
 * FragmentActivity. doLogin and doLogout each set doLoginAfterConnected and connect if needed.
 * onConnected then reads the flag to either launch the sign-in intent or sign out, so the
 * requested action still happens when the connection finishes later. The sign-in result Intent is
 * handled by onLoginResult, which reports AuthData or a failure message to loginResultListener.
 */
package com.welvatia.thanos.auth.publisher.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.ThanosLoginComponent
import com.welvatia.thanos.auth.data.AuthData
import logging.Logger

class GoogleLoginComponent (ctx: Context, val mClientID: String) : ThanosLoginComponent() , GoogleApiClient.OnConnectionFailedListener,GoogleApiClient.ConnectionCallbacks {
    companion object {
        /**
         * Request code for startActivityForResult; the returned result must be matched against it
         * before being passed to onLoginResult.
         */
        const val RC_SIGN_IN = 9001
    }
    /**
     * Decides what onConnected does: true launches sign-in, false signs out.
     */
    var doLoginAfterConnected = false
    lateinit var mGoogleApiClient: GoogleApiClient

    init {
        context = ctx
        // Requesting an ID token for mClientID is required, because onLoginResult builds the
        // Firebase credential from account.idToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(mClientID)
            .requestEmail()
            .build()
            if (!this::mGoogleApiClient.isInitialized)
            {
                // enableAutoManage connects and disconnects the client with the activity's
                // lifecycle. It reports unresolved connection failures to this component's
                // onConnectionFailed.
                mGoogleApiClient = GoogleApiClient.Builder(context as Activity)
                    .enableAutoManage(context as FragmentActivity, this)
                    .addConnectionCallbacks(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build()
            }

    }

    /**
     * stopAutoManage runs first so that the activity stops managing the client before it is
     * disconnected.
     */
    override fun doDisconnect() {
        mGoogleApiClient.stopAutoManage(context as FragmentActivity)
        mGoogleApiClient.disconnect()

    }

    override fun doLogin() {
        // Set before connect() because connection completes asynchronously, and onConnected reads
        // the flag.
        doLoginAfterConnected =true
        if(!mGoogleApiClient.isConnected)
        {
            mGoogleApiClient.connect()
        }else
        {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
            (context as Activity).startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    override fun doLogout() {
        // False makes onConnected sign out once a pending connection completes. Firebase is signed
        // out immediately either way.
        doLoginAfterConnected =false
        FirebaseAuth.getInstance().signOut()
        if(!mGoogleApiClient.isConnected)
        {
            mGoogleApiClient.connect()
        }else
        {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient)
        }
    }

    override fun onConnected(bundle: Bundle?) {
        if(doLoginAfterConnected)
        {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
            (context as Activity).startActivityForResult(signInIntent, RC_SIGN_IN)
        }else
        {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient)
        }

    }

    /**
     * Empty; a suspended connection triggers neither a retry nor a report.
     */
    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        if (loginResultListener != null) {
            loginResultListener!!.onFailLoginResult(connectionResult.errorMessage)
        }

    }

    /**
     * data must be the sign-in result Intent; another type throws on the cast.
     */
    override fun onLoginResult(data: Any) {
        val result =
            Auth.GoogleSignInApi.getSignInResultFromIntent(data as Intent)
        if (result != null && result.isSuccess) {
            // Google Sign In was successful, authenticate with Firebase
            val account = result.signInAccount!!
            Logger.d("ThanosAuthManager:: Access Google Login Success")
            // The ID token alone is passed; the access token is null.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            val auth = FirebaseAuth.getInstance()
            auth.signInWithCredential(credential)
                .addOnCompleteListener(context as Activity) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, report the signed-in user's information

                        Logger.d("signInWithCredential:success")
                        val user = auth.currentUser!!
                        val email: String
                        if(null != user.email && user.email != "")
                            email = user.email!!
                        else
                            email = user.uid+"@users.example"
                        loginResultListener!!.onSuccesLoginResult(AuthData(ThanosAuthManager.LOGIN_TYPE.GOOGLE,
                            user.uid,  user.displayName,user.photoUrl?.toString(), email))

                    } else {
                        // Sign in failed, report the error message
                        loginResultListener!!.onFailLoginResult(task.exception?.message)

                    }
                }
        } else {
            // Google Sign In failed, report the status message
            loginResultListener!!.onFailLoginResult(result?.status?.statusMessage)
        }
    }
}
