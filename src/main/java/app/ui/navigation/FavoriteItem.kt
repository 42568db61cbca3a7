package app.ui.navigation

// ─── Modelos de favoritos ─────────────────────────────────────────────────────

data class FavoriteItem(
    val favoriteId: Long,
    val type: String,
    val contentId: Int,
    val title: String,
    val imageUrl: String?,
    val createdAt: String?
)
