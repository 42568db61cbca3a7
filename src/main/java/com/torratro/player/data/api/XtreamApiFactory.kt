/*
 * create builds a client with a placeholder base URL, because each XtreamApi call passes the
 * absolute address that playerApiUrl builds. playerApiUrl trims trailing slashes from the server
 * and URL-encodes the id and key, so an id "a b" is sent as "a+b".
 */
package com.torratro.player.data.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder

/** Builds the Xtream client: each call names its full player_api.php URL. */
object XtreamApiFactory {
    /**
     * Every request goes through XtreamInterceptor before Gson parses the reply.
     */
    fun create(): XtreamApi =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor(XtreamInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(XtreamApi::class.java)

    /** The provider's player_api.php, with this device's id and key. */
    fun playerApiUrl(server: String, deviceId: String, deviceKey: String): String =
        "${server.trimEnd('/')}/player_api.php?device_id=${URLEncoder.encode(deviceId, "UTF-8")}" +
            "&device_key=${URLEncoder.encode(deviceKey, "UTF-8")}"

    /**
     * Passes the request on unchanged and returns the chain's response.
     */
    @JvmStatic
    fun interceptRequest(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
