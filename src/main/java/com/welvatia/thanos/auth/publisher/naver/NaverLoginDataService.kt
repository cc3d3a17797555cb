package com.welvatia.thanos.auth.publisher.naver

import com.welvatia.thanos.auth.publisher.naver.data.NaverAuthData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.Call

/**
 * Declares the Retrofit GET for the Naver profile, with the caller's Authorization header and a
 * NaverAuthData reply.
 */
interface NaverLoginDataService {

    @GET("/v1/nid/me")
    fun getUser(@Header("Authorization") apiKey: String?): Call<NaverAuthData>

}
