/*
 * Route destination for "vod", with one shared static instance whose value getRoute returns as the
 * route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class VodDestination extends Destination {
    public static final VodDestination instance = new VodDestination("vod");

    public VodDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a VodDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof VodDestination;
    }

    @Override
    public int hashCode() {
        return -1888930390;
    }

    @Override
    public String toString() {
        return "Vod";
    }
}
