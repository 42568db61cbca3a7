/*
 * Composable body that draws the default filled Delete icon at 18 dp, tinted ColorPalette.error
 * and labelled "Șterge"; PlaylistsComposables.deleteIcon wraps it under key 1465072142, the same
 * key it traces under.
 */
package app.playlists.actions;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import shared.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda implements Function2 {
    public static final DeleteIconLambda instance = new DeleteIconLambda();

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // The body is skipped only for flags whose low two bits are 2 while the composer is
        // skipping.
        if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1465072142, intValue, -1, "com.torratro.player.ui.playlists.ComposableSingletons$PlaylistsScreenKt.lambda-6.<anonymous> (PlaylistsScreen.kt:389)");
            }
            // At 18 dp it is 2 dp smaller than the deactivate icon, and the error tint sets it
            // apart from the primary-tinted icons.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Șterge", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), ColorPalette.error, composer2, 3504 | 0, 0);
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
