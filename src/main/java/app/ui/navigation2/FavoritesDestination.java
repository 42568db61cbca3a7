/*
 * Route destination for "favorites", with one shared static instance whose value getRoute returns
 * as the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class FavoritesDestination extends Destination {
    public static final FavoritesDestination instance = new FavoritesDestination("favorites");

    public FavoritesDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a FavoritesDestination built with any other value still
        // equals instance, matching the constant hash code.
        return this == other || other instanceof FavoritesDestination;
    }

    @Override
    public int hashCode() {
        return -246713354;
    }

    @Override
    public String toString() {
        return "Favorites";
    }
}
