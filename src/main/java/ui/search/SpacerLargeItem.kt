/*
 * A lazy-list item that adds 16 dp of vertical blank space, twice the height of the small spacer.
 */
package ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SpacerLargeItem() = Spacer(Modifier.height(16.dp))
