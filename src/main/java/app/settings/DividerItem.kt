/*
 * Lazy-list item that ends the settings list: spacing, an inset divider, more spacing, then a
 * logout button.
 */
package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DividerItem(showLogout: MutableState<Boolean>) {
    // The 12dp above and 8dp below the divider separate the menu rows from the logout button.
    Spacer(Modifier.height(12.dp))
    HorizontalDivider(
        Modifier.padding(horizontal = 16.dp),
        color = BdrColor,
    )
    Spacer(Modifier.height(8.dp))
    // Opens the logout confirmation
    val onLogoutClick = remember { { showLogout.value = true } }
    // A click only sets showLogout to true, so whoever observes that state shows the confirmation.
    logoutButton(onLogoutClick)
}
