/*
 * Profile record, where createdAt defaults to the construction time in epoch milliseconds.
 */
package com.torratro.player.data

data class UserProfile(
    val id: String,
    val name: String,
    val avatarIndex: Int,
    val createdAt: Long = System.currentTimeMillis()
)
