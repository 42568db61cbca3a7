/*
 * Request body pairing a type string with an Int id for toggling a favorite.
 */
package com.torratro.player.data.api

data class ToggleFavoriteRequest(
    val type: String,
    val id: Int
)
