/*
 * OkHttp interceptor that stops a call before it is sent, throwing NetworkUnavailableException
 * when NetworkUtils reports no network on the SDK's application context.
 */
package app.auth

import exception.NetworkUnavailableException
import okhttp3.Interceptor
import okhttp3.Response
import sdk.LoginSdkManager
import util.NetworkUtils

internal class ConnectivityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs on each intercepted request.
        if (NetworkUtils.isNotAvailable(LoginSdkManager.applicationContext)) {
            throw NetworkUnavailableException()
        }
        return chain.proceed(chain.request().newBuilder().build())
    }

}
