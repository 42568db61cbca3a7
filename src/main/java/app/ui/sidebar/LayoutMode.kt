package app.ui.sidebar

/** How a browse screen lays out its items; ToggleStateAction cycles through them in this order. */
enum class LayoutMode { GRID, LIST }
