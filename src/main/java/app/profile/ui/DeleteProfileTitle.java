/*
 * Composable body that draws the bold delete-profile question in the primary text color, and skips
 * itself when the composer allows it.
 */
package app.profile.ui;

import app.playlists.actions.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileTitle implements Function2 {
    public static final DeleteProfileTitle instance = new DeleteProfileTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the mask equal 2 and the composer is skipping, the group is
        // skipped and no text is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key the body is registered under in
                // ProfileComposables.
                ComposerKt.traceEventStart(-1598442725, intValue, -1, "com.torratro.player.ui.profile.ComposableSingletons$ProfileScreenKt.lambda-3.<anonymous> (ProfileScreen.kt:381)");
            }
            TextKt.Text__4IGK_g("\u0218tergi profilul?", null, ProfileScreenKt.getTextPrimaryColor(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
