/*
 * Each call builds a fresh Retrofit with the default OkHttp client, so the account API's
 * interceptors never apply here. Retrofit rejects a base URL whose path lacks a trailing slash.
 */
package com.torratro.player.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the device backend's Retrofit client for a base URL. */
object TorratroBackendFactory {
    fun create(baseUrl: String): TorratroBackendApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TorratroBackendApi::class.java)
}
