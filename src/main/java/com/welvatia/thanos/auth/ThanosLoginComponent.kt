/*
 * Base class for provider login components. A subclass runs its provider's sign-in and reports
 * through loginResultListener, which ThanosAuthManager sets before doLogin. onLoginResult takes
 * the provider's result object, such as the Intent from onGoogleLoginResult.
 */
package com.welvatia.thanos.auth

import android.content.Context
import com.welvatia.thanos.auth.data.AuthData

/*******
 * 로그인 컴포넌트의 부모
 * 자식 클래스가 로그인을 구현
 *
 */
abstract class ThanosLoginComponent {

    var context: Context? = null
    var text : Int = 0
    var loginResultListener: LoginResultListener? = null

    interface LoginResultListener {
        fun onSuccesLoginResult(authData: AuthData)
        fun onFailLoginResult(message: String?)
    }

    fun setOnLoginResultListener(listener: LoginResultListener) {
        this.loginResultListener = listener
    }

    abstract fun doLogin()
    abstract fun doLogout()
    abstract fun doDisconnect()
    abstract fun onLoginResult(data: Any)
}
