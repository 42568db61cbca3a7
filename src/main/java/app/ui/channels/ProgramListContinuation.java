package app.ui.channels;

import com.torratro.player.ui.channels.ChannelsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * Resumption state for ChannelsViewModel.programList: invokeSuspend records the result, ORs the
 * sign bit into label and calls programList again with 0 and itself.
 */
public final class ProgramListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelsViewModel viewModel;

    public ProgramListContinuation(ChannelsViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.viewModel.programList(0, this);
    }
}
