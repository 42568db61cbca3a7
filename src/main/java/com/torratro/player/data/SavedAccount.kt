/*
 * Pairs a server URL with a username and holds no password.
 */
package com.torratro.player.data

data class SavedAccount(val serverUrl: String, val username: String)
