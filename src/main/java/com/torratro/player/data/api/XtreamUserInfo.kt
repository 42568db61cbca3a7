/*
 * Holds account details parsed by Gson, with numeric values such as the expiry and connection
 * counts kept as strings. Helpers derive an expiry in milliseconds and an authenticated flag.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamUserInfo(
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("is_trial") val isTrial: String? = null,
    @SerializedName("active_cons") val activeCon: String? = null,
    @SerializedName("max_connections") val maxCon: String? = null,
    @SerializedName("auth") val auth: Int? = null,
    @SerializedName("message") val message: String? = null,
) {
    /** Expiry date is sent in seconds; converted to milliseconds. */
    fun expiresAtMillis(): Long? = expDate?.toLongOrNull()?.times(1000)

    /**
     * Passes when auth is 1 or status is Active in any letter case; a null status compares false,
     * so auth alone decides then.
     */
    fun isAuthenticated(): Boolean = (auth == 1) || status.equals("Active", ignoreCase = true)
}
