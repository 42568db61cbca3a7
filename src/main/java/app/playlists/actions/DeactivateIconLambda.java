/*
 * Composable body that draws the default filled CheckCircle icon at 20 dp, tinted
 * ColorPalette.primary and labelled "Dezactivează"; PlaylistsComposables.deactivateIcon wraps it
 * under key -1004775511, the same key it traces under.
 */
package app.playlists.actions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import shared.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeactivateIconLambda implements Function2 {
    public static final DeactivateIconLambda instance = new DeactivateIconLambda();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // When the low two bits of the flags are 2 and the composer is skipping, the icon is not
        // redrawn and skipToGroupEnd steps over it.
        if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1004775511, intValue, -1, "com.torratro.player.ui.playlists.ComposableSingletons$PlaylistsScreenKt.lambda-4.<anonymous> (PlaylistsScreen.kt:377)");
            }
            // A fixed 20 dp size modifier is passed here, whereas the add and back icons pass none
            // and leave the size to Icon's defaults.
            IconKt.Icon_ww6aTOc(CheckCircleKt.getCheckCircle(Icons.INSTANCE.getDefault()), "Dezactivează", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), ColorPalette.primary, composer2, 3504 | 0, 0);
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
