/*
 * Draws the dismiss-style button of one of five dialogs, picked by switchIndex. Each branch wires
 * the stored onClick to the button and fills its content slot with a prebuilt static label lambda.
 * Index 0 draws an outlined button with custom colors and padding. Indices 1 to 3 and every other
 * value draw a text button with default styling and a different label.
 */
package app.compose.wrappers;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Dp;
import app.profile.ui.ProfileComposables;
import app.ui.channels.ComposableSingletons;
import shared.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import parental.ParentalComposables;

public final class DialogButtonContent implements Function2 {
    public final int switchIndex;
    public final Function0 onClick;

    /**
     * The onClick action is passed unchanged to whichever button is drawn; this class never calls
     * it itself.
     */
    public DialogButtonContent(int index, Function0 onClickCallback) {
        this.switchIndex = index;
        this.onClick = onClickCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The changed argument must be a Number; its low two bits decide the skipping below.
        int flags = ((Number) changed).intValue();
        switch (this.switchIndex) {
            case 0: {
                // When the low two bits equal 2 and the composer reports it may skip, the whole
                // button group is skipped with skipToGroupEnd, leaving the earlier output in
                // place. Example: flags 6 has low bits 2, so nothing is emitted while skipping is
                // on; flags 1 always draws.
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Trace calls run only while a trace is being recorded. Every traceEventStart
                    // here is matched by a traceEventEnd after the button, so the sections stay
                    // balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(854864564, flags, -1, "com.torratro.player.ui.home.ExitDialog.<anonymous> (TorratroHomeScreen.kt:1084)");
                    }
                    // Only the second color argument carries a real value, the app text color; the
                    // other colors are passed as 0.
                    ButtonColors colors = LibraryCalls.outlinedButtonColors(0L, AppColors.textColor, 0L, 0L, c, ButtonDefaults.$stable << 12, 13);
                    PaddingValues padding = LibraryCalls.PaddingValues(18f, 8f);
                    // The cancel label is the shared static lambda from ComposableLambdaHolder, so
                    // it is created once and reused by every dialog instance.
                    ComposableLambda lambda = ComposableLambdaHolder.cancelLabelLambda;
                    // The label lambda fills the button's content slot, which takes a receiver
                    // scope plus composer and flags. That is why it is cast to Function3, an
                    // interface ComposableLambda implements.
                    ButtonKt.OutlinedButton(this.onClick, null, false, null, colors, null, null, padding, null, (Function3) lambda, c, 817889280, 366);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1599647940, flags, -1, "com.torratro.player.ui.home.UpdateDialog.<anonymous> (TorratroHomeScreen.kt:1039)");
                    }
                    // This branch shows the later label from the same holder instead of the cancel
                    // label.
                    ComposableLambda lambda = ComposableLambdaHolder.laterLabelLambda;
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) lambda, c, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1817688265, flags, -1, "com.torratro.player.ui.parental.ParentalUnlockDialog.<anonymous> (ParentalGate.kt:164)");
                    }
                    ComposableLambda lambda = ParentalComposables.buttonLabelLambda;
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) lambda, c, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2121058005, flags, -1, "com.torratro.player.ui.profile.AddProfileDialog.<anonymous> (ProfileScreen.kt:723)");
                    }
                    ComposableLambda lambda = ProfileComposables.addCancelLabel;
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) lambda, c, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached by any index other than 0 to 3, negative ones included. It draws a text
            // button labelled by the cancel lambda from app.ui.channels.ComposableSingletons.
            default: {
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1412285153, flags, -1, "com.torratro.player.ui.channels.CatchupOptionsDialog.<anonymous> (ChannelsScreen.kt:956)");
                    }
                    ComposableLambda lambda = ComposableSingletons.cancelLabelLambda;
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) lambda, c, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
