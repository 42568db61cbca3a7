/*
 * Result whose single added flag is read from the JSON key of that name.
 */
package com.torratro.player.data.api

data class ToggleResult(
    val added: Boolean
)
