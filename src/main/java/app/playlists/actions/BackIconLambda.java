/*
 * Composable body that draws the auto-mirrored filled ArrowBack icon tinted
 * ColorPalette.onSurface; PlaylistsComposables.backIcon wraps the shared instance under key
 * 1788146216, which matches the trace key used here.
 */
package app.playlists.actions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import shared.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // This is the same skip rule as the other icon bodies: when the low two bits of the flags
        // are 2 and the composer is skipping, drawing is bypassed.
        if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1788146216, intValue, -1, "com.torratro.player.ui.playlists.ComposableSingletons$PlaylistsScreenKt.lambda-1.<anonymous> (PlaylistsScreen.kt:215)");
            }
            // The auto-mirrored variant flips the arrow in right-to-left layouts; "Înapoi" is the
            // icon's description, and no modifier is passed.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Înapoi", null, ColorPalette.onSurface, composer2, 3120, 4);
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
