/*
 * Holds one event stream: a writable shared flow for emitters and a read-only view of it for
 * collectors.
 */
package app.ui.navigation2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannelHolder {
    /**
     * There is no replay, so late collectors miss earlier events; four extra slots buffer pending
     * events, and emit suspends once they are full.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
    public final SharedFlow eventFlow = FlowKt.asSharedFlow(eventChannel);
}
