// Stand-in for com.kakao.sdk.user.UserApiClient (Kakao SDK v2, not served). There is no KakaoTalk app and
// no Kakao account service here, so no login yields a token: each call reports a ClientError on the main
// thread, as the SDK does when KakaoTalk or a browser login is not available.
package com.kakao.sdk.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient {
    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }

    private val handler = Handler(Looper.getMainLooper())

    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.kakao.talk") != null

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        handler.post { callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk login is not available")) }
    }

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        handler.post { callback(null, ClientError(ClientErrorCause.NotSupported, "Kakao account login is not available")) }
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        handler.post { callback(null, ClientError(ClientErrorCause.TokenNotFound, "No Kakao token")) }
    }

    fun logout(callback: (Throwable?) -> Unit) {
        handler.post { callback(ClientError(ClientErrorCause.TokenNotFound, "No Kakao token")) }
    }
}
