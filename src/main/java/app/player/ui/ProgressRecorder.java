/*
 * Two-argument callback that unboxes both arguments to long and passes them, in order, to
 * PlayerViewModel.recordProgress, then returns Unit.
 */
package app.player.ui;

import com.torratro.player.ui.player.PlayerViewModel;

import kotlin.Unit;

public final class ProgressRecorder implements kotlin.jvm.functions.Function2 {
    public final PlayerViewModel viewModel;

    public ProgressRecorder(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        viewModel.recordProgress(((Number) obj).longValue(), ((Number) obj2).longValue());
        return Unit.INSTANCE;
    }
}
