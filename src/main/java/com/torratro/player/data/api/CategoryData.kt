/*
 * A category record keyed by a numeric id, with name, slug and type strings.
 */
package com.torratro.player.data.api

data class CategoryData(
    val id: Int,
    val name: String,
    val slug: String,
    val type: String,
)
