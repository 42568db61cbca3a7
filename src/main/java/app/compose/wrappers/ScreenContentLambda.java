/*
 * Supplies the content of seven dialog and screen slots, chosen by index, all driven by one
 * MutableState held for the life of the instance. Index 0 prints a countdown message built from
 * the state's number. Indices 1 to 5 remember a click action bound to the state and draw a text or
 * icon button with it. Any other index draws a dropdown trailing icon whose expanded look follows
 * the state's boolean. Every branch skips when the composer allows and wraps its output in a trace
 * section, which opens and closes only while tracing is active.
 */
package app.compose.wrappers;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.IconButtonKt;
import app.playlists.actions.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import shared.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.login.LoginIconLambda;
import app.playlists.actions.SlotLambda;
import app.profile.ui.ProfileComposables;
import app.settings.SettingsComposables;
import app.devicekey.DeviceKeyIconLambda;
import app.ui.channels.ToggleStateAction;
import app.epg.EpgScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    /**
     * The value type depends on index: a Number for index 0 and a Boolean for the default branch.
     * Other branches hand the state unchanged to the action and icon classes.
     */
    public final MutableState state;

    public ScreenContentLambda(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unit is returned by every branch, whether it drew or skipped.
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        int flags;
        Composer c;

        switch (this.index) {
            case 0:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                // When the low two bits equal 2 and skipping is allowed, the group is skipped and
                // its earlier output stays as it was.
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1616179849, flags, -1, "com.torratro.player.ui.home.ExitDialog.<anonymous> (TorratroHomeScreen.kt:1070)");
                    }
                    // The state value is cast to Number and printed as whole seconds, so a
                    // non-numeric value throws ClassCastException. Example: a state of 5 ends the
                    // message with 5s..., and because the read happens during composition, each
                    // change of the state recomposes this text with the new count.
                    TextKt.Text__4IGK_g("Ești sigur că vrei să închizi Nova TV?\nÎnchidere automată în " + ((Number) state.getValue()).intValue() + "s...",
                            null,
                            AppColors.subtextColor,
                            TextUnitKt.getSp(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((3 & flags) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1553522326, flags, -1, "com.torratro.player.ui.login.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:229)");
                    }
                    // The replace group brackets the remember step so the cached action has its
                    // own slot in the composition; startReplaceGroup and endReplaceGroup must stay
                    // paired.
                    c.startReplaceGroup(-1295800264);
                    Object rememberedAction = c.rememberedValue();
                    // On first composition the slot holds Composer.Empty, so a new
                    // BooleanStateAction is created and stored. Later recompositions reuse that
                    // same object, giving the button a stable click lambda. The cache has no key,
                    // so it keeps the state it was first built with at this position.
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new BooleanStateAction(state, 2);
                        c.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    c.endReplaceGroup();
                    // The icon content captures the state, so it is built with the tracked flag
                    // true, unlike the untracked static label lambdas. rememberComposableLambda
                    // keeps one lambda object per key across recompositions and updates its block
                    // each time.
                    IconButtonKt.IconButton(action, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1121163379, true, new LoginIconLambda(state), c, 54), c, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 2:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((3 & flags) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1552018277, flags, -1, "com.torratro.player.ui.playlists.AddPlaylistDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlaylistsScreen.kt:477)");
                    }
                    c.startReplaceGroup(-1543546383);
                    Object rememberedAction = c.rememberedValue();
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        // Follows the same cache pattern as the login branch, under a different
                        // group key. The remembered action becomes the button's onClick, and
                        // SlotLambda draws the label from the same state.
                        rememberedAction = new BooleanStateAction(state, 17);
                        c.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    c.endReplaceGroup();
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1444131272, true, new SlotLambda(state, 0), c, 54), c, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 3:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(608948633, flags, -1, "com.torratro.player.ui.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:402)");
                    }
                    c.startReplaceGroup(-717285332);
                    Object rememberedAction = c.rememberedValue();
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new BooleanStateAction(state, 21);
                        c.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    c.endReplaceGroup();
                    // The label here is the static ProfileComposables.deleteCancelLabel, so only
                    // the click action depends on the state.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) ProfileComposables.deleteCancelLabel, c, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 4:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(472053569, flags, -1, "com.torratro.player.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:235)");
                    }
                    c.startReplaceGroup(1147118652);
                    Object rememberedAction = c.rememberedValue();
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new BooleanStateAction(state, 25);
                        c.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    c.endReplaceGroup();
                    // As in the profile branch, the label is a shared static lambda and only the
                    // cached action touches the state.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) SettingsComposables.cancelButtonTextLambda, c, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 5:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1682308509, flags, -1, "com.torratro.player.ui.devicekey.DeviceKeyScreen.<anonymous>.<anonymous>.<anonymous> (DeviceKeyScreen.kt:234)");
                    }
                    c.startReplaceGroup(404681434);
                    Object rememberedAction = c.rememberedValue();
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        // This branch caches a ToggleStateAction rather than a BooleanStateAction,
                        // then draws an icon button whose tracked icon lambda also reads the
                        // state.
                        rememberedAction = new ToggleStateAction(state, 3);
                        c.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    c.endReplaceGroup();
                    IconButtonKt.IconButton(action, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(127854272, true, new DeviceKeyIconLambda(state), c, 54), c, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                c = (Composer) composer;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1658412065, flags, -1, "com.torratro.player.ui.epg.EpgListView.<anonymous>.<anonymous> (EpgScreen.kt:325)");
                    }

                    ExposedDropdownMenuDefaults menuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
                    float leadingIconSize = EpgScreenKt.channelColumnWidth;
                    // Reached by any index other than 0 to 5. The state must hold a Boolean here;
                    // it is passed as the expanded flag, so the trailing icon's look follows the
                    // state each time it changes.
                    boolean expanded = ((Boolean) state.getValue()).booleanValue();
                    int defaultScope = ExposedDropdownMenuDefaults.$stable;
                    menuDefaults.TrailingIcon(expanded, null, c, defaultScope << 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
