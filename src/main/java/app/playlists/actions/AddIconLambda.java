/*
 * Composable body that draws the default filled Add icon tinted ColorPalette.primary;
 * PlaylistsComposables.addIcon wraps the shared instance under key -1504536929, the same key this
 * body passes to traceEventStart.
 */
package app.playlists.actions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import shared.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {
    public static final AddIconLambda instance = new AddIconLambda();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // Drawing is bypassed only when the low two bits of the flags equal 2 and the composer
        // reports skipping; skipToGroupEnd then moves past the group's stored content.
        if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1504536929, intValue, -1, "com.torratro.player.ui.playlists.ComposableSingletons$PlaylistsScreenKt.lambda-2.<anonymous> (PlaylistsScreen.kt:228)");
            }
            // "Adaugă" is passed as the icon's description, and no modifier is given.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Adaugă", null, ColorPalette.primary, composer2, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
