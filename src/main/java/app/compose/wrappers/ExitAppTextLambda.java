/*
 * Stateless composable that draws one fixed line of prompt text, extra-bold, at 18 sp, in the app
 * text color, through a single shared instance.
 */
package app.compose.wrappers;

import app.playlists.actions.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import shared.AppColors;
import kotlin.Unit;

public final class ExitAppTextLambda implements Function2 {
    /**
     * One instance serves every caller because invoke reads no fields. ComposableLambdaHolder
     * wraps it under the key -792498378, the same key used for the trace event below.
     */
    public static final ExitAppTextLambda instance;

    static {
        ExitAppTextLambda composable = new ExitAppTextLambda();
        instance = composable;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Skips when the low two bits of the changed mask equal 2 and the composer allows
        // skipping; otherwise the text is emitted inside a balanced trace section.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-792498378, flags, -1, "com.torratro.player.ui.home.ComposableSingletons$TorratroHomeScreenKt.lambda-6.<anonymous> (TorratroHomeScreen.kt:1065)");
            }
            TextKt.Text__4IGK_g("Ieși din aplicație?",
                    null,
                    AppColors.textColor,
                    TextUnitKt.getSp(18),
                    null,
                    FontWeight.Companion.getExtraBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
