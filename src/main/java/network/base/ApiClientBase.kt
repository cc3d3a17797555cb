/*
 * Builds a Retrofit client for the base URL a subclass supplies, with Gson conversion and an
 * OkHttp logger that records full request and response bodies.
 */
package network.base

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiClientBase {

    abstract val baseUrl: String

    val retrofitClientInstance: Retrofit
        /**
         * The getter has no backing field, so each read builds a new OkHttpClient and Retrofit
         * instance.
         */
        @JvmName("retrofitClientInstanceRef") get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Keeps the bearer token out of the request log.
            httpLoggingInterceptor.redactHeader("Authorization")
            val okBuilder = OkHttpClient
                .Builder()
                .addInterceptor(httpLoggingInterceptor)

            return Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(okBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

    /**
     * The getter's JVM name is changed so that this function can keep the
     * getRetrofitClientInstance name without a signature clash.
     */
    fun getRetrofitClientInstance() = retrofitClientInstance
}
