/*
 * An Xtream category. Its id arrives as a string, unlike CategoryData's Int.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamCategory(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
)
