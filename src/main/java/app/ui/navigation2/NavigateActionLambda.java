package app.ui.navigation2;

import common.UnitValue;
import functions.Callback;
import options.NavOptionsLambda;

/**
 * Click handler selected by kind, all acting on one controller. Kinds 0–5 and 15–19 only call o.
 * Every other kind goes to a named route.
 */
public final class NavigateActionLambda implements Callback {
    public final androidx.navigation.F_2 navController;
    public final int kind;

    public NavigateActionLambda(androidx.navigation.F_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int switchResult = this.kind;
        androidx.navigation.F_2 controller = this.navController;
        switch (switchResult) {
            case 0:
                controller.o();
                return UnitValue.INSTANCE;
            case 1:
                controller.o();
                return UnitValue.INSTANCE;
            case 2:
                controller.o();
                return UnitValue.INSTANCE;
            case 3:
                controller.o();
                return UnitValue.INSTANCE;
            case 4:
                controller.o();
                return UnitValue.INSTANCE;
            case 5:
                controller.o();
                return UnitValue.INSTANCE;
            case 6:
                // Kind 6 and every kind above 28 lead to the same favorites route.
                androidx.navigation.F_2.n(controller, "favorites", null, 6);
                return UnitValue.INSTANCE;
            case 7:
                androidx.navigation.F_2.n(controller, "history", null, 6);
                return UnitValue.INSTANCE;
            case 8:
                androidx.navigation.F_2.n(controller, "epg", null, 6);
                return UnitValue.INSTANCE;
            case 9:
                {
                    // The home, login and device_key routes use m with an options object instead
                    // of the plain n call.
                    NavOptionsLambda options = new NavOptionsLambda(24);
                    controller.m("home", options);
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    NavOptionsLambda options = new NavOptionsLambda(26);
                    controller.m("login", options);
                    return UnitValue.INSTANCE;
                }
            case 11:
                androidx.navigation.F_2.n(controller, "parental_controls", null, 6);
                return UnitValue.INSTANCE;
            case 12:
                androidx.navigation.F_2.n(controller, "playlists", null, 6);
                return UnitValue.INSTANCE;
            case 13:
                androidx.navigation.F_2.n(controller, "help", null, 6);
                return UnitValue.INSTANCE;
            case 14:
                androidx.navigation.F_2.n(controller, "about", null, 6);
                return UnitValue.INSTANCE;
            case 15:
                controller.o();
                return UnitValue.INSTANCE;
            case 16:
                controller.o();
                return UnitValue.INSTANCE;
            case 17:
                controller.o();
                return UnitValue.INSTANCE;
            case 18:
                controller.o();
                return UnitValue.INSTANCE;
            case 19:
                controller.o();
                return UnitValue.INSTANCE;
            case 20:
                {
                    NavOptionsLambda options = new NavOptionsLambda(28);
                    controller.m("device_key", options);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    // Kinds 21–23 reach home and login again but build their options from
                    // NavigateOptionsLambda instead of NavOptionsLambda. Kinds 21 and 23 both go
                    // home with different option arguments.
                    NavigateOptionsLambda options = new NavigateOptionsLambda(0);
                    controller.m("home", options);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    NavigateOptionsLambda options = new NavigateOptionsLambda(1);
                    controller.m("login", options);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    NavigateOptionsLambda options = new NavigateOptionsLambda(4);
                    controller.m("home", options);
                    return UnitValue.INSTANCE;
                }
            case 24:
                // Kinds 24–28 open the main sections by route name. Each string must match a route
                // registered with the controller.
                androidx.navigation.F_2.n(controller, "channels", null, 6);
                return UnitValue.INSTANCE;
            case 25:
                androidx.navigation.F_2.n(controller, "settings", null, 6);
                return UnitValue.INSTANCE;
            case 26:
                androidx.navigation.F_2.n(controller, "search", null, 6);
                return UnitValue.INSTANCE;
            case 27:
                androidx.navigation.F_2.n(controller, "vod", null, 6);
                return UnitValue.INSTANCE;
            case 28:
                androidx.navigation.F_2.n(controller, "series", null, 6);
                return UnitValue.INSTANCE;
            default:
                androidx.navigation.F_2.n(controller, "favorites", null, 6);
                return UnitValue.INSTANCE;
        }
    }
}
