/*
 * Composable body that draws the auto-mirrored back-arrow icon in the shared icon colour. It is
 * kept as one shared instance, which ComposableSingletons wraps in a composable lambda.
 */
package app.ui.history;

import lang.UnitValue;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackIconComposable implements functions.ComposableContent {
    public static final BackIconComposable instance = new BackIconComposable();

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Low bits equal to 2 mean no inputs changed; if the composer can also skip, the group's
        // earlier output is reused and nothing is drawn again.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while a trace is being recorded, and the key matches
            // the one used when this body is wrapped in ComposableSingletons.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633261432, iIntValue, -1, "com.torratro.player.ui.history.ComposableSingletons$HistoryScreenKt.lambda-1.<anonymous> (HistoryScreen.kt:54)");
            }
            // The second argument is the content description that accessibility services read for
            // the icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, shared.ColorPalette.iconColor, composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.instance;
    }
}
