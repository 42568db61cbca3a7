/*
 * Immutable value holding a poster's numeric id, title, subtitle and url.
 */
package com.torratro.player.ui.vod

data class Poster(val id: Int, val title: String, val subtitle: String, val url: String)
