/*
 * OkHttp interceptor that lets each request run, then reports any 401 status to TokenManager,
 * skipping paths containing /auth/; the response is always returned unchanged.
 */
package com.torratro.player.data.api

import okhttp3.Interceptor
import okhttp3.Response

import android.util.Log

import com.torratro.player.data.TokenManager

class UnauthorizedInterceptor(private val tokenManager: TokenManager) : Interceptor {
    companion object {
        private const val TAG = "UnauthorizedInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is sent first because the status code exists only after proceeding.
        val response = chain.proceed(request)

        // Skip auth endpoints
        if (request.url.encodedPath.contains("/auth/")) {
            return response
        }

        if (response.code == 401) {
            Log.w(TAG, "Got 401 response, notifying unauthorized")
            tokenManager.notifyUnauthorized()
        }

        return response
    }
}
