// Stand-in for com.navercorp.nid.NaverIdLoginSDK (Naver login SDK, not served). There is no Naver app or
// Naver login page here, so authenticate never yields an access token: it reports a failure on the main
// thread and records the error, as the SDK does when login cannot run.
package naversdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import naveroauth.NaverOAuthCallback

object NaverSdkManager {
    enum class ErrorCode(val code: String) {
        NONE(""), LOGIN_UNAVAILABLE("login_unavailable")
    }

    private var accessToken: String? = null
    private var lastErrorCode = ErrorCode.NONE
    private var lastErrorDescription: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        lastErrorCode = ErrorCode.NONE
        lastErrorDescription = null
    }

    fun authenticate(context: Context, callback: NaverOAuthCallback) {
        accessToken = null
        lastErrorCode = ErrorCode.LOGIN_UNAVAILABLE
        lastErrorDescription = "Naver login is not available"
        Handler(Looper.getMainLooper()).post { callback.onFailure(-1, lastErrorDescription!!) }
    }

    fun getAccessToken(): String? = accessToken

    fun getLastErrorCode(): ErrorCode = lastErrorCode

    fun getLastErrorDescription(): String? = lastErrorDescription

    fun logout() {
        accessToken = null
    }
}
