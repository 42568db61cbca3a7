/*
 * Route destination for "profile", with one shared static instance whose value getRoute returns as
 * the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class ProfileDestination extends Destination {
    public static final ProfileDestination instance = new ProfileDestination("profile");

    public ProfileDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a ProfileDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof ProfileDestination;
    }

    @Override
    public int hashCode() {
        return 1873178376;
    }

    @Override
    public String toString() {
        return "Profile";
    }
}
