/*
 * Two-int callback that consumes a pending channel id from errorState and starts a catch-up
 * preparation for it in a new coroutine. The two ints arrive as width and height and are passed
 * through to PrepareCatchupAction together with the view model and onRetry.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;

import com.torratro.player.ui.channels.ChannelsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelRetryHandler implements Function2 {
    public final MutableState errorState;
    public final CoroutineScope scope;
    public final ChannelsViewModel viewModel;
    public final Function1 onRetry;

    public ChannelRetryHandler(MutableState errorState, CoroutineScope scope, ChannelsViewModel viewModel, Function1 onRetry) {
        this.errorState = errorState;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object obj_) {
        // Both arguments are unboxed, so a null in either one throws before errorState is read.
        int width = (Integer) p1;
        int height = (Integer) obj_;
        MutableState state = this.errorState;
        Integer value = (Integer) state.getValue();
        // A null state means no pending channel, and then no coroutine is launched.
        if (value != null) {
            int channelId = value;
            // The state is cleared before the launch, so a second call on the same thread finds
            // null and does not start a duplicate job.
            state.setValue(null);
            ChannelsViewModel viewModel = this.viewModel;
            // The id and the sizes are copied into the lambda, so the coroutine uses the values
            // seen at this moment even if errorState is set again.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> PrepareCatchupActionKt.PrepareCatchupAction(viewModel, channelId, width, height, onRetry, c));
        }
        return Unit.INSTANCE;
    }
}
