package app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.vod.VodDetailViewModel;

/**
 * Restart block that calls vodDetailScreen again with the arguments captured at construction.
 */
public final class VodDetailContentLambda implements g2.e_2 {
    public final int tag;
    public final int key;
    public final g2.a_2 content;
    public final g2.a_2 actions;
    public final VodDetailViewModel viewModel;
    public final int changedFlags;

    public VodDetailContentLambda(int key, g2.a_2 content, g2.a_2 actions, VodDetailViewModel vodDetailViewModel, int changed, int tag) {
        this.tag = tag;
        this.key = key;
        this.content = content;
        this.actions = actions;
        this.viewModel = vodDetailViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three tags make the same call. The tag only tells apart the places where the block
        // was created.
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                // OR-ing in bit 1 marks the call as a forced restart so vodDetailScreen runs
                // instead of skipping. updateChangedFlags then adjusts the rest of the captured
                // flags.
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return T1.q_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return T1.q_2.a;
            default:
                Composer composer3 = (Composer) obj;
                VodDetailScreenKt.vodDetailScreen(this.key, this.content, this.actions, this.viewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return T1.q_2.a;
        }
    }
}
