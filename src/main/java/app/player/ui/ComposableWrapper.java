/*
 * Callback taking a Composer and an int that renders one of two composables with arguments
 * captured at construction. The constructor chosen fixes switchId. The List constructor sets 0 and
 * targets PlayerScreenKt.episodesDrawer. The ChannelData constructor sets 1 and targets
 * ChannelsScreenKt.AccordionChannelRow. The shared Object and Function fields are cast back to the
 * types each target expects.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.channels.ChannelsScreenKt;

import com.torratro.player.data.api.ChannelData;

import kotlin.Function;
import kotlin.Unit;

import java.util.List;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors; invoke treats 0 as the drawer and any other value as the
     * channel row.
     */
    public final int switchId;
    public final boolean flag;
    /**
     * Holds a List when switchId is 0 and a ChannelData when it is 1; the casts in invoke rely on
     * that pairing.
     */
    public final Object data;
    public final int intArg;
    /**
     * A Function1 for the drawer, a Function0 for the channel row; the field type is Function so
     * one slot serves both.
     */
    public final Function content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    public ComposableWrapper(boolean flag, List data, int intArg, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.switchId = 0;
        this.flag = flag;
        this.data = data;
        this.intArg = intArg;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    public ComposableWrapper(int intArg, ChannelData data, boolean flag, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 content, int changedFlags) {
        this.switchId = 1;
        this.intArg = intArg;
        this.data = data;
        this.flag = flag;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                // The second argument is unboxed only for its type and then ignored; a value that
                // is not a Number throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Lowest bit set, then normalized: stored flags 4 become 5 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PlayerScreenKt.episodesDrawer(flag, (List) data, intArg, (kotlin.jvm.functions.Function1) content, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The arguments go out in the row's own order (intArg, data, flag, onClick,
                // content), which differs from the drawer call above.
                ChannelsScreenKt.AccordionChannelRow(intArg, (ChannelData) data, flag, onClick, (kotlin.jvm.functions.Function0) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
