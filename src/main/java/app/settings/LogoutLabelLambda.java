/*
 * Composable body that draws the bold label "Deconectare" in the screen's white color;
 * SettingsComposables wraps the shared INSTANCE under the same key it traces with.
 */
package app.settings;

import app.playlists.actions.TextKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

public final class LogoutLabelLambda implements kotlin.jvm.functions.Function2 {
    public static final LogoutLabelLambda INSTANCE = new LogoutLabelLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of changed decide skipping, and only the value 2 in those bits lets the
        // group be skipped.
        int changed = ((Number) obj2).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both gated on isTraceInProgress, so no trace calls run when
            // tracing is off; -1608530109 matches the logoutLabelLambda key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1608530109, changed, -1, "com.torratro.player.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:227)");
            }
            TextKt.Text__4IGK_g("Deconectare", null, SettingsScreenKt.getWhiteColor(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
