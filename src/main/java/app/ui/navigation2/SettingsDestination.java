/*
 * Route destination for "settings", with one shared static instance whose value getRoute returns
 * as the route string.
 */
package app.ui.navigation2;

import java.io.Serializable;

public final class SettingsDestination extends Destination {
    public static final SettingsDestination instance = new SettingsDestination("settings");

    public SettingsDestination(Serializable serializable) {
        super(serializable);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores value, so a SettingsDestination built with any other value still equals
        // instance, matching the constant hash code.
        return this == other || other instanceof SettingsDestination;
    }

    @Override
    public int hashCode() {
        return 375882404;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
