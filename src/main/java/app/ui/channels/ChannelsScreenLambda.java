/*
 * Shared composable body that draws nothing; apart from the skip check it only brackets an
 * optional trace event.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelsScreenLambda implements Function2 {
    public static final ChannelsScreenLambda INSTANCE = new ChannelsScreenLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // skipped; otherwise only the trace start and end run, so no UI is emitted in either case.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same number that ComposableSingletons uses for
                // emptyContent.
                ComposerKt.traceEventStart(1483728541, changed, -1, "com.torratro.player.ui.channels.ComposableSingletons$ChannelsScreenKt.lambda-1.<anonymous> (ChannelsScreen.kt:955)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
