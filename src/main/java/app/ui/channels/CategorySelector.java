/*
 * Callback that passes a category id, which may be null, on to ChannelsViewModel.selectCategory.
 */
package app.ui.channels;

import com.torratro.player.ui.channels.ChannelsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategorySelector implements Function1 {
    public final ChannelsViewModel viewModel;
    public final int selectMode;

    public CategorySelector(ChannelsViewModel viewModel, int i) {
        this.selectMode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchMatch = this.selectMode;
        Integer itemId = (Integer) obj;
        // Both branches do the same thing, so selectMode has no effect on the outcome: any mode
        // selects the given id.
        switch (switchMatch) {
            case 0: {
                this.viewModel.selectCategory(itemId);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.selectCategory(itemId);
                return Unit.INSTANCE;
            }
        }
    }
}
