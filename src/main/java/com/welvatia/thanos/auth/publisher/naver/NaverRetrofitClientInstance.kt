package com.welvatia.thanos.auth.publisher.naver

import network.base.ApiClientBase

/**
 * This base URL is what the relative paths in NaverLoginDataService resolve against.
 */
class NaverRetrofitClientInstance: ApiClientBase() {
    override val baseUrl: String
        get() = "https://openapi.naver.com"
}
