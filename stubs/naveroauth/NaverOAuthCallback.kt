// Stand-in for com.navercorp.nid.oauth.OAuthLoginCallback (Naver login SDK, not served).
package naveroauth

interface NaverOAuthCallback {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
