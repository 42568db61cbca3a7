package app.ui.navigation

/** The current profile's favourites; total is the list's size. */
data class FavoritesState(
    val favorites: List<FavoriteItem> = emptyList(),
    val total: Int = 0,
)
