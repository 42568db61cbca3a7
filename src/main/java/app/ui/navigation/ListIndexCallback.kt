package app.ui.navigation

class ListIndexCallback(
    private val items: List<Any?>,
    private val kind: Int
) : (Int) -> Any? {
    // Every kind looks up the item at the index and supplies no content type.
    override fun invoke(index: Int): Any? {
        // The read still throws IndexOutOfBoundsException when index is outside items.
        items[index]
        return null
    }
}
