/*
 * Holds the resumable state of the view model's checkUpdate call. On resumption, invokeSuspend
 * stores the result, sets the top bit of stateFlags and re-enters checkUpdate with this same
 * object, so that code can read both.
 */
package app.compose.wrappers;

import com.torratro.player.ui.home.TorratroHomeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckUpdateContinuation extends ContinuationImpl {
    public TorratroHomeViewModel viewModelRef;
    public Object result;
    public int stateFlags;
    public final TorratroHomeViewModel model;

    public CheckUpdateContinuation(TorratroHomeViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= 0x80000000;
        return this.model.checkUpdate(this);
    }
}
