/*
 * Builds playback URLs for live, timeshift, episode and movie streams from a server base, a
 * username and a password. Each builder trims trailing slashes from the base and percent-encodes
 * the credentials.
 */
package com.torratro.player.data.api

import java.net.URLEncoder

object XtreamUrls {

    /**
     * URLEncoder turns a space into '+' and a literal '+' into %2B, so this replace changes only
     * the spaces, giving %20 for path segments.
     */
    private fun enc(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    fun live(
        serverBase: String,
        user: String,
        pass: String,
        streamId: Int,
        ext: String = "m3u8",
    ): String =
        "${serverBase.trimEnd('/')}/live/${enc(user)}/${enc(pass)}/$streamId.$ext"

    /**
     * Duration comes before start in the path, e.g. duration 60, start S and stream 7 give
     * base/timeshift/u/p/60/S/7.ts.
     */
    fun timeshift(
        serverBase: String,
        user: String,
        pass: String,
        streamId: Int,
        start: String,
        duration: Int,
        ext: String = "ts",
    ): String =
        "${serverBase.trimEnd('/')}/timeshift/${enc(user)}/${enc(pass)}/$duration/$start/$streamId.$ext"

    fun episode(
        serverBase: String,
        user: String,
        pass: String,
        episodeId: Long,
        ext: String,
    ): String =
        "${serverBase.trimEnd('/')}/series/${enc(user)}/${enc(pass)}/$episodeId.$ext"

    fun vod(
        serverBase: String,
        user: String,
        pass: String,
        streamId: Int,
        ext: String,
    ): String =
        "${serverBase.trimEnd('/')}/movie/${enc(user)}/${enc(pass)}/$streamId.$ext"
}
