package com.torratro.player.data.api

import com.torratro.player.data.TokenManager

import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.Response

// ── Base URL interceptor ──────────────────────────────────────────────────────
//
// Requests are built against the "http://localhost/" placeholder base URL.
// This interceptor replaces that prefix with the currently-stored server URL,
// keeping the rest of the URL intact.  It reads synchronously from a volatile
// in-memory cache that is refreshed from TokenManager via
// updateCachedServerUrl, so there is no async work at request time.

class BaseUrlInterceptor(
    private val tokenManager: TokenManager,
) : Interceptor {

    /**
     * Empty until loaded; while empty, requests go out unchanged.
     */
    @Volatile private var cachedServerUrl: String = ""

    /** Reloads the cached server URL from the stored value. */
    suspend fun updateCachedServerUrl() {
        // A null stored URL resets the cache to empty.
        cachedServerUrl = tokenManager.serverUrl.first() ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val serverUrl = cachedServerUrl
        if (serverUrl.isEmpty()) return chain.proceed(original)

        // Trailing slashes are trimmed so exactly one slash joins server and path. Every
        // occurrence of the placeholder in the URL is replaced.
        val newUrl = original.url.toString()
            .replace("http://localhost/", serverUrl.trimEnd('/') + "/")

        return chain.proceed(original.newBuilder().url(newUrl).build())
    }

    companion object {
        private const val TAG = "BaseUrlInterceptor"
    }
}
