/*
 * Resumption state for ChannelsViewModel.currentProgram: invokeSuspend records the result, ORs the
 * sign bit into label and calls currentProgram again with 0 and itself.
 */
package app.ui.channels;

import com.torratro.player.ui.channels.ChannelsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class CurrentProgramContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelsViewModel viewModel;

    public CurrentProgramContinuation(ChannelsViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.viewModel.currentProgram(0, this);
    }
}
