package app.ui.navigation2;

import events.EventStreams;
import events.MutableEventStream;
import events.ReadOnlyEventStream;

public final class EventChannelHolder {
    public final MutableEventStream eventChannel = EventStreams.create(0, 4, null, 5);
    /**
     * Read-only view over eventChannel, for consumers that only observe.
     */
    public final ReadOnlyEventStream eventFlow = new ReadOnlyEventStream(eventChannel);
}
