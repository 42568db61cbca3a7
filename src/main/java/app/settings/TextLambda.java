/*
 * Two composable text bodies share one class and are told apart by index: index 0 draws the
 * question text in the secondary text color at 13 sp, and any other index draws the URL hint at 12
 * sp.
 */
package app.settings;

import app.playlists.actions.TextKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public static final TextLambda confirmText;
    public static final TextLambda urlHintText;
    public final int index;

    static {
        // confirmText gets index 0 and urlHintText index 1; SettingsComposables wraps each under
        // the key that its branch traces with.
        int i = 0;
        confirmText = new TextLambda(i);
        urlHintText = new TextLambda(1);
    }

    public TextLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any index other than 0 takes the default branch and draws the hint.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // A value of 2 in the low two bits of changed, together with a composer that
                // allows skipping, leaves the previous text in place.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing runs only while isTraceInProgress is true, and the start key
                    // 1646145348 matches the key of confirmTextLambda.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1646145348, changed, -1, "com.torratro.player.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:228)");
                    }
                    TextKt.Text__4IGK_g("Ești sigur că vrei să te deconectezi?", null, SettingsScreenKt.getSecondaryTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The hint branch traces under 1191982916, the key of urlHintLambda.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1191982916, changed, -1, "com.torratro.player.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:648)");
                    }
                    TextKt.Text__4IGK_g("URL nou (ex: http://server.ro:8080)", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
