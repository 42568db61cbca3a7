/*
 * Resumption state for ChannelsViewModel.prepareCatchup. invokeSuspend records the result, ORs the
 * sign bit into label and re-enters prepareCatchup with three zero ints and itself.
 */
package app.ui.channels;

import com.torratro.player.ui.channels.ChannelsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class CatchupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelsViewModel viewModel;
    public int offset;
    public int pageIndex;
    public int limit;

    public CatchupContinuation(ChannelsViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is added; the lower bits of label stay as they were.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.viewModel.prepareCatchup(0, 0, 0, this);
    }
}
