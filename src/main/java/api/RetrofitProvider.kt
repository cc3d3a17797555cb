package api

import network.base.ApiClientBase

/** Retrofit for the weather service; its base URL is the setting groot.weather.api.url. */
class RetrofitProvider : ApiClientBase() {
    override val baseUrl: String
        get() = System.getProperty("groot.weather.api.url", "https://api.openweathermap.org/")
}
