/*
 * Signs a user in with Kakao, trying the KakaoTalk app first when it is available. It falls back
 * to Kakao account login when KakaoTalk is not available, or after any KakaoTalk error other than
 * a user cancel. Every token that arrives leads to kakaoRequestMe, which turns the profile into
 * AuthData for loginResultListener. Errors are passed to the same listener as messages.
 */
package com.welvatia.thanos.auth.publisher.kakao

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.welvatia.thanos.auth.ThanosAuthManager
import com.welvatia.thanos.auth.ThanosLoginComponent
import com.welvatia.thanos.auth.data.AuthData
import logging.Logger

class KakaoLoginComponent(val ctx: Context) : ThanosLoginComponent() {
    override fun doLogin() {

        if (UserApiClient.instance.isKakaoTalkLoginAvailable(ctx)) {
            // 카카오톡으로 로그인
            UserApiClient.instance.loginWithKakaoTalk(ctx) { token, error ->
                // 로그인 실패
                if (error != null) {
                    // A user cancel is reported as a failure with no message. Any other KakaoTalk
                    // error falls back to account login.
                    if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                        // 사용자가 취소
                        loginResultListener?.onFailLoginResult(null)
                    } else {
                        // 다른 에러

                        UserApiClient.instance.loginWithKakaoAccount(ctx, callback = callback)
                    }
                }
                // 로그인 성공

                else if (token != null) {
                    // The token value is not used here; only its presence leads on to the profile
                    // request.
                    kakaoRequestMe()
                }
            }
        } else {
            // Without KakaoTalk, login goes straight to account login, and callback handles its
            // result.
            UserApiClient.instance.loginWithKakaoAccount(ctx, callback = callback)
        }
    }

    override fun doLogout() {
        logoutKakao()
    }

    override fun doDisconnect() {
        Logger.d("ThanosAuthManager :: doDisconnect")
    }


    fun kakaoRequestMe() {
        // 로그인이 성공하면, UserInfo 를 reuqest 한다.
        UserApiClient.instance.me { user, error ->
            if (error != null) {
                loginResultListener?.onFailLoginResult(error.message)
            } else user?.apply {
                // 계정 이메일 없을 경우 임의의 도메인을 추가하여 사용자의 아이디값을 이용하여 처리
                var email = kakaoAccount?.email?.takeIf { it.isNotEmpty() } ?: "${id}@users.example"

                val data = AuthData(ThanosAuthManager.LOGIN_TYPE.KAKAO,
                        id.toString(),
                        kakaoAccount?.profile?.nickname,
                        kakaoAccount?.profile?.thumbnailImageUrl,
                        email
                )

                loginResultListener?.onSuccesLoginResult(data)
            }
        }
    }

    fun logoutKakao() {
        // The logout result and any error are ignored, so no listener hears about logout.
        UserApiClient.instance.logout { }
    }

    /**
     * Both account login calls share this callback. If the token and the error are both null,
     * neither branch runs and the listener gets no call.
     */
    val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
        when {
            // 로그인 실패
            error != null -> {

                Logger.d("ThanosAuthManager :: KakaoSessionCallback:onSessionOpenFailed")
                loginResultListener?.onFailLoginResult(error.message)
            }
            // 로그인 성공
            token != null -> {
                kakaoRequestMe()
            }
        }
    }

    override fun onLoginResult(data: Any) {

    }
}
