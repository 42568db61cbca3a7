/*
 * Route destination for "series", with one shared static instance whose value getRoute returns as
 * the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class SeriesDestination extends Destination {
    public static final SeriesDestination instance = new SeriesDestination("series");

    public SeriesDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a SeriesDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof SeriesDestination;
    }

    @Override
    public int hashCode() {
        return -558337736;
    }

    @Override
    public String toString() {
        return "Series";
    }
}
