/*
 * Bundles icon and bg ints, a label and a click action.
 */
package app.compose.wrappers

data class Hero(val icon: Int, val bg: Int, val label: String, val onClick: () -> Unit)
