/*
 * Re-invokes vodDetailScreen with the key, content, actions and view model it captured, so the
 * screen can be composed again with the same arguments. It takes a Composer as its first argument
 * and passes its stored changed flags through updateChangedFlags.
 */
package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.vod.VodDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VodDetailContentLambda implements Function2 {
    public final int tag;
    public final int key;
    public final Function0 content;
    public final Function0 actions;
    public final VodDetailViewModel viewModel;
    /**
     * Changed flags from the original call; each invoke ORs in bit 0 before updating them, so for
     * example 6 becomes 7.
     */
    public final int changedFlags;

    public VodDetailContentLambda(int key, Function0 content, Function0 actions, VodDetailViewModel vodDetailViewModel, int changed, int tag) {
        this.tag = tag;
        this.key = key;
        this.content = content;
        this.actions = actions;
        this.viewModel = vodDetailViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches make the same call with the same captured arguments, so any tag value
        // gives the same result.
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
