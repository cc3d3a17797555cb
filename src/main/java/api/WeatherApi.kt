/*
 * Retrofit GET of data/2.5/weather with lat, lon and appId as query parameters, returning a Call.
 */
package api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import weather.WeatherResponse

interface WeatherApi {
    @GET("data/2.5/weather")
    fun getWeatherData(@Query("lat") lat: String, @Query("lon") lon: String, @Query("appid") appId: String): Call<WeatherResponse>
}
