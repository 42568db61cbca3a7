/*
 * Draws the favourite icon of a detail screen and reads isFavorite from a Compose State each time
 * it composes. A favourite item gets the filled Favorite icon with a fixed tint, and any other
 * item gets the outline icon tinted with mutedTextColor. The icon is 20 dp with the content
 * description "Favorite".
 */
package app.ui.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

public final class FavoriteIconLambda implements g2.e_2 {
    public final State favoriteState;

    public FavoriteIconLambda(State state) {
        this.favoriteState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Composes only when the low two bits of the changed flags are not 2 or the composer
        // cannot skip; for example, flags 2 with skipping allowed go to skipToGroupEnd, which
        // keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end sit under the same check, so a started section is always closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1640445246, intValue, -1, "com.torratro.player.ui.vod.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:334)");
            }
            State state = this.favoriteState;
            // Reading state.getValue() during composition subscribes this lambda, so a change to
            // isFavorite recomposes it and swaps both the icon and the tint.
            IconKt.Icon_ww6aTOc(((VodDetailState) state.getValue()).isFavorite ? FavoriteKt.getFavorite(Icons.INSTANCE.getDefault()) : FavoriteBorderKt.getFavoriteBorder(Icons.INSTANCE.getDefault()), "Favorite", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), ((VodDetailState) state.getValue()).isFavorite ? ColorKt.Color(4293870660L) : VodDetailScreenKt.mutedTextColor, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return T1.q_2.a;
    }
}
