/*
 * Route destination for "channels", with one shared static instance whose value getRoute returns
 * as the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class ChannelsDestination extends Destination {
    public static final ChannelsDestination instance = new ChannelsDestination("channels");

    public ChannelsDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a ChannelsDestination built with any other value still equals
        // instance, which matches the constant hash code.
        return this == other || other instanceof ChannelsDestination;
    }

    @Override
    public int hashCode() {
        return 373877329;
    }

    @Override
    public String toString() {
        return "Channels";
    }
}
