/*
 * Sends the three OAuth token calls: code exchange, refresh and delete. Each call goes through
 * TokenApi.Factory.create(), and its credentials are read from OAuthConfig when the method runs,
 * not stored here. Each method is a suspend function returning the raw Retrofit Response, so
 * callers must check isSuccessful and read the body themselves.
 */
package app.auth

import android.content.Context
import config.OAuthConfig
import response.AccessTokenResponse
import retrofit2.Response
import util.LocaleHelper

internal class TokenRepository {

    suspend fun requestAccessToken(context: Context): Response<AccessTokenResponse> {
        // Missing config values are sent as empty strings, so nothing is rejected locally before
        // the request goes out.
        return TokenApi.Factory.create().requestAccessToken(
            clientId = OAuthConfig.getClientId() ?: "",
            clientSecret = OAuthConfig.getClientSecret() ?: "",
            state = OAuthConfig.getState() ?: "",
            code = OAuthConfig.getCode() ?: "",
            oauth = "android-5.1.0",
            locale = LocaleHelper.getLocale(context)
        )
    }

    suspend fun requestRefreshToken(context: Context): Response<AccessTokenResponse> {
        // Sends the stored refresh token in place of the state and code used by the access token
        // request.
        return TokenApi.Factory.create().requestRefreshToken(
            clientId = OAuthConfig.getClientId() ?: "",
            clientSecret = OAuthConfig.getClientSecret() ?: "",
            refreshToken = OAuthConfig.getRefreshToken() ?: "",
            oauth = "android-5.1.0",
            locale = LocaleHelper.getLocale(context)
        )
    }

    suspend fun deleteToken(context: Context): Response<AccessTokenResponse> {
        // Sends the current access token so it can be deleted.
        return TokenApi.Factory.create().requestDeleteToken(
            clientId = OAuthConfig.getClientId() ?: "",
            clientSecret = OAuthConfig.getClientSecret() ?: "",
            accessToken = OAuthConfig.getAccessToken() ?: "",
            oauth = "android-5.1.0",
            locale = LocaleHelper.getLocale(context)
        )
    }

}
