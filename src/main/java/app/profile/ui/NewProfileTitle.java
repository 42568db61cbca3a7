/*
 * Composable body for the new-profile heading, drawn bold at 18 sp in the primary text color.
 */
package app.profile.ui;

import app.playlists.actions.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewProfileTitle implements Function2 {
    public static final NewProfileTitle instance = new NewProfileTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, the body emits nothing and
        // jumps to its group end.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing brackets the text only while a trace is in progress; the key matches
                // this body's key in ProfileComposables.
                ComposerKt.traceEventStart(331433577, intValue, -1, "com.torratro.player.ui.profile.ComposableSingletons$ProfileScreenKt.lambda-6.<anonymous> (ProfileScreen.kt:622)");
            }
            TextKt.Text__4IGK_g("Profil nou", null, ProfileScreenKt.getTextPrimaryColor(), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
