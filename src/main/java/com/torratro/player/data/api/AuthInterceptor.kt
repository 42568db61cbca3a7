/*
 * intercept never suspends. It reads a volatile copy of the token, which updateCachedCredentials
 * refreshes from TokenManager's first emission, so OkHttp threads see the latest write.
 */
package com.torratro.player.data.api

import com.torratro.player.data.TokenManager
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored account token as a Bearer header; the token is cached by updateCachedCredentials. */
class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {
    @Volatile private var cachedToken: String = ""

    suspend fun updateCachedCredentials() {
        cachedToken = tokenManager.token.first() ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = cachedToken
        // A missing or never-loaded token is empty, so the request goes out unchanged with no
        // Authorization header.
        if (token.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
