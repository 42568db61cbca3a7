package app.ui.navigation2;

import common.UnitValue;
import functions.Callback;

/**
 * Shortcut handler: kinds 0–2 open playlists, epg or profile. Any other kind calls o on the
 * controller instead of opening a route.
 */
public final class NavigateTabLambda implements Callback {
    public final androidx.navigation.F_2 navController;
    public final int kind;

    public NavigateTabLambda(androidx.navigation.F_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.navigation.F_2.n(this.navController, "playlists", null, 6);
                return UnitValue.INSTANCE;
            case 1:
                androidx.navigation.F_2.n(this.navController, "epg", null, 6);
                return UnitValue.INSTANCE;
            case 2:
                androidx.navigation.F_2.n(this.navController, "profile", null, 6);
                return UnitValue.INSTANCE;
            default:
                this.navController.o();
                return UnitValue.INSTANCE;
        }
    }
}
