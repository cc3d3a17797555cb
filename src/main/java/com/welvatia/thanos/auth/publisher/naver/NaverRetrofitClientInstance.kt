package com.welvatia.thanos.auth.publisher.naver

import network.base.ApiClientBase

/**
 * This base URL is what the relative paths in NaverLoginDataService resolve against. It comes from
 * the setting groot.naver.api.url, with the Naver Open API host as its default.
 */
class NaverRetrofitClientInstance: ApiClientBase() {
    override val baseUrl: String
        get() = System.getProperty("groot.naver.api.url", "https://openapi.naver.com")
}
