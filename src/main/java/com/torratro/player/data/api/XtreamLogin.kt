/*
 * The Xtream login answer. Either the user info block or the server info block may be absent.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamLogin(
    @SerializedName("user_info") val userInfo: XtreamUserInfo? = null,
    @SerializedName("server_info") val serverInfo: XtreamServerInfo? = null,
)
