/*
 * Signs a user in with Naver: NaverSdkManager.authenticate runs the OAuth flow, and on success the
 * access token is sent to the profile endpoint through Retrofit. A profile answer with resultcode
 * 00 becomes AuthData for loginResultListener. SDK errors, non-2xx replies, other result codes and
 * network failures are reported to the same listener as messages. The context field, set from ctx
 * at construction, is used by the SDK call, the toast, the app label and the Firebase listener.
 * onLoginResult handles a Google sign-in result intent and signs into Firebase with its ID token.
 */
package com.welvatia.thanos.auth.publisher.naver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.Toast
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.ThanosLoginComponent
import com.welvatia.thanos.auth.data.AuthData
import com.welvatia.thanos.auth.publisher.naver.data.NaverAuthData
import logging.Logger
import naveroauth.NaverOAuthCallback
import naversdk.NaverSdkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NaverLoginComponent(val ctx: Context) : ThanosLoginComponent() {

    init {
        // Later methods read context with !!, so it is filled here before any of them runs.
        context = ctx
    }

    override fun doLogin() {

        var mOAuthLoginCallback: NaverOAuthCallback = object : NaverOAuthCallback {
            override fun onError(errorCode: Int, message: String) {

                Toast.makeText(
                    context,
                    "errorCode:" + errorCode
                            + ", errorDesc:" + message,
                    Toast.LENGTH_SHORT
                ).show()

                // The error code and message are passed on, but onFailure reads the SDK's last
                // error description instead of either argument.
                onFailure(errorCode, message)
            }

            override fun onFailure(httpStatus: Int, message: String) {
                NaverSdkManager.getLastErrorCode().code
                val errorDesc = NaverSdkManager.getLastErrorDescription()

                loginResultListener?.onFailLoginResult(errorDesc)

            }

            override fun onSuccess() {
                // The token is passed on as text, and requestProfile sends it as a Bearer header.
                requestProfile(NaverSdkManager.getAccessToken().toString())
            }


        }
        NaverSdkManager.authenticate(context!!, mOAuthLoginCallback);
    }

    override fun doLogout() {
        NaverSdkManager.logout()
    }

    override fun doDisconnect() {
        // Disconnect and logout both just call the SDK logout.
        NaverSdkManager.logout();
    }

    /**
     * Reads the app's display label from its ApplicationInfo through the package manager, using
     * the same context.
     */
    fun getApplicationName(): CharSequence {
        val applicationInfo: ApplicationInfo = context!!.applicationInfo
        return applicationInfo.loadLabel(context!!.packageManager)
    }

    /**
     * 결과는 별도의 Intent로 전달되기 때문에 구글 로그인을 처리 후 결과를 처리한다.
     */
    override fun onLoginResult(data: Any) {

        // The cast throws ClassCastException if data is not an Intent.
        val result =
            Auth.GoogleSignInApi.getSignInResultFromIntent(data as Intent)
        if (result != null && result.isSuccess) {
            val account: GoogleSignInAccount = result.signInAccount!!
            Logger.d("ThanosAuthManager:: Access Naver Login Success")
            val credential: AuthCredential =
                GoogleAuthProvider.getCredential(account.idToken, null)
            val auth: FirebaseAuth = FirebaseAuth.getInstance()
            auth.signInWithCredential(credential)
                .addOnCompleteListener(context as Activity) { task ->

                    Logger.d("ThanosAuthManager :: firebaseAuthWithGoogle:onComplete:" + task.isSuccessful)

                    if (!task.isSuccessful) {

                        loginResultListener!!.onFailLoginResult(task.exception?.message)
                    }
                }
        } else {

            Logger.d("ThanosAuthManager :: Access Google Login Fail")
            // result may be null here, in which case the message is null too, and the !! throws if
            // no listener is set.
            loginResultListener!!.onFailLoginResult(result?.status?.statusMessage)
        }
    }


    fun requestProfile(accessToken: String) {
        // A new client instance and service are built on every call, and the base URL comes from
        // NaverRetrofitClientInstance.
        val apiService =
            NaverRetrofitClientInstance().getRetrofitClientInstance()
                .create(NaverLoginDataService::class.java)

        val call: Call<NaverAuthData> = apiService.getUser("Bearer $accessToken")

        call.enqueue(object : Callback<NaverAuthData> {
            override fun onResponse(
                call: Call<NaverAuthData>?,
                response: Response<NaverAuthData>?
            ) {
                if (response!!.isSuccessful) {
                    Logger.d(
                        "ThanosAuthManager :: NaverLoginComponent :: requestProfile :: onResponse =" + response.code() + " >" + response.message()
                    )

                    val item = response.body();

                    // A successful reply with an empty body produces no listener call.
                    item?.apply {
                        Logger.d("ThanosAuthManager :: NaverLoginComponent :: requestProfile :: onResponse =" + resultcode + " " + message)

                        // Only resultcode "00" leads to a success result. Any other code reports
                        // a failure to the listener.
                        if (resultcode == "00") {

                            if (this.response.email == null || this.response.email == "") {
                                var email = this.response.id + "@users.example"
                                this.response.email = email
                            }

                            val data =
                                AuthData(
                                    ThanosAuthManager.LOGIN_TYPE.NAVER,
                                    this.response.id,
                                    this.response.nickname,
                                    this.response.profile_image,
                                    this.response.email
                                )

                            // Unlike the failure branch, this call throws if no listener is set.
                            loginResultListener!!.onSuccesLoginResult(data)
                        } else {
                            loginResultListener?.onFailLoginResult(message)
                        }

                    }

                } else {
                    // Non-2xx responses are logged and reported to the listener.
                    Logger.d(
                        "ThanosAuthManager :: NaverLoginComponent :: requestProfile :: onResponse fail =" + response.message()
                    )
                    loginResultListener?.onFailLoginResult(response.message())

                }
            }

            // Network failures are logged and reported to the listener. t!! throws if the throwable is null.
            override fun onFailure(call: Call<NaverAuthData>?, t: Throwable?) {
                Logger.d("ThanosAuthManager :: NaverLoginComponent :: requestProfile :: onResponse fail =" + t!!.message)
                loginResultListener?.onFailLoginResult(t.message)
            }
        })
    }
}
