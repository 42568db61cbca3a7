/*
 * Route destination for "home", with one shared static instance whose value getRoute returns as
 * the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class HomeDestination extends Destination {
    public static final HomeDestination instance = new HomeDestination("home");

    public HomeDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a HomeDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof HomeDestination;
    }

    @Override
    public int hashCode() {
        return 1572283360;
    }

    @Override
    public String toString() {
        return "Home";
    }
}
