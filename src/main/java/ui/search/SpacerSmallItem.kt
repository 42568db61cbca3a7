/*
 * A lazy-list item that adds 8 dp of vertical blank space, half the height of the large spacer.
 */
package ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SpacerSmallItem() = Spacer(Modifier.height(8.dp))
