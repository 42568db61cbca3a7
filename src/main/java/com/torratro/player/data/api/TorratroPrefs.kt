package com.torratro.player.data.api

/** Content filters the device backend sends with a pull (`preferences`). */
data class TorratroPrefs(
    val hide_adult: Boolean = false,
    val hide_sport: Boolean = false,
    val hide_kids: Boolean = false,
    val hide_intl: Boolean = false,
)
