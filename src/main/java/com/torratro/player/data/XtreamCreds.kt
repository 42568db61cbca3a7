package com.torratro.player.data

/** Xtream Codes server credentials. */
data class XtreamCreds(val server: String, val user: String, val pass: String)
