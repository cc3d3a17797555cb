package com.welvatia.thanos.auth.publisher.naver

import com.welvatia.thanos.auth.publisher.naver.data.NaverAuthData
import httpapi.HttpGet
import httpapi.HttpHeader
import retrofit2.Call

interface NaverLoginDataService {

    /**
     * Expects the full Authorization value, including its scheme.
     */
    @HttpGet("/v1/nid/me")
    fun getUser(@HttpHeader("Authorization") apiKey: String?): Call<NaverAuthData>

}
