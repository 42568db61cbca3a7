/*
 * Route destination for "search", with one shared static instance whose value getRoute returns as
 * the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class SearchDestination extends Destination {
    public static final SearchDestination instance = new SearchDestination("search");

    public SearchDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a SearchDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof SearchDestination;
    }

    @Override
    public int hashCode() {
        return -558835607;
    }

    @Override
    public String toString() {
        return "Search";
    }
}
