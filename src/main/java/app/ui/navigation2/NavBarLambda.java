/*
 * Compose content for the bottom navigation bar. Unless hidden is set, it draws a NavigationBar in
 * the palette's bar background and content colors. The bar's items come from NavigationBarItems,
 * built with the current route and the controller captured here.
 */
package app.ui.navigation2;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import common.UnitValue;
import functions.ComposableContent;
import shared.ColorPalette;

public final class NavBarLambda implements ComposableContent {
    public final String currentRoute;
    public final boolean hidden;
    public final androidx.navigation.F_2 navController;

    public NavBarLambda(boolean hidden, String currentRoute, androidx.navigation.F_2 navController) {
        this.hidden = hidden;
        this.currentRoute = currentRoute;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags equal 2 when the caller reports no changes; if the
        // composer also allows skipping, the whole group is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are paired, and each runs only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(901437516, intValue, -1,
                        "com.example.app.ui.navigation.AppNavigation.<anonymous> (AppNavigation.kt:248)");
            }
            // When hidden is set, nothing is emitted inside the group, so no bar is drawn.
            if (!hidden) {
                NavigationBarKt.NavigationBar_HsRjFd4(null, ColorPalette.barBackground, ColorPalette.barContent, 0.0F, null,
                        ComposableLambdaKt.rememberComposableLambda(-1862337334, true, new NavigationBarItems(currentRoute, navController), composer, 54),
                        composer, 197040, 25);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
