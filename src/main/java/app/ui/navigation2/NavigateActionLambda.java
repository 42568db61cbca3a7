/*
 * Builds no-argument click handlers that each act on one NavController. The kind fixed at
 * construction decides whether invoke pops the back stack or navigates to a route. For home, login
 * and device_key it also decides which options lambda is passed along. Every call returns Unit, so
 * callers get no sign of whether anything happened.
 */
package app.ui.navigation2;

import androidx.navigation.NavController;
import app.ui.navigation.NavTransitionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler selected by kind, all acting on one controller. Kinds 0–5 and 15–19 only pop the back stack.
 * Every other kind goes to a named route.
 */
public final class NavigateActionLambda implements Function0 {
    public final NavController navController;
    /**
     * Fixed at construction, so repeated clicks on one handler always repeat the same action.
     */
    public final int kind;

    public NavigateActionLambda(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int switchResult = this.kind;
        NavController controller = this.navController;
        switch (switchResult) {
            // The boolean from popBackStack is dropped, so popping when nothing can be popped has
            // no visible effect.
            case 0:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 1:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 2:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 3:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 4:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 5:
                controller.popBackStack();
                return Unit.INSTANCE;
            // Kind 6 and the default branch both open favorites, so kind 29 or -1 lands where kind
            // 6 does.
            case 6:
                controller.navigate("favorites");
                return Unit.INSTANCE;
            case 7:
                // Plain navigate calls pass no options lambda, so these pushes use the
                // controller's default behavior.
                controller.navigate("history");
                return Unit.INSTANCE;
            case 8:
                controller.navigate("epg");
                return Unit.INSTANCE;
            case 9:
                {
                    // The home, login and device_key routes navigate with an options lambda
                    // instead of the plain call.
                    Function1 options = new NavTransitionLambda(24);
                    controller.navigate("home", options);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Login gets its own NavTransitionLambda argument, distinct from the ones home
                    // and device_key use.
                    Function1 options = new NavTransitionLambda(26);
                    controller.navigate("login", options);
                    return Unit.INSTANCE;
                }
            case 11:
                controller.navigate("parental_controls");
                return Unit.INSTANCE;
            case 12:
                controller.navigate("playlists");
                return Unit.INSTANCE;
            case 13:
                controller.navigate("help");
                return Unit.INSTANCE;
            case 14:
                controller.navigate("about");
                return Unit.INSTANCE;
            case 15:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 16:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 17:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 18:
                controller.popBackStack();
                return Unit.INSTANCE;
            case 19:
                controller.popBackStack();
                return Unit.INSTANCE;
            // Kind 20 sits between two runs of pops and is the only options-based route outside
            // kinds 9, 10 and 21–23.
            case 20:
                {
                    Function1 options = new NavTransitionLambda(28);
                    controller.navigate("device_key", options);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    // Kinds 21–23 reach home and login again but build their options from
                    // MultiActionLambda instead of NavTransitionLambda. Kinds 21 and 23 both go
                    // home with different option arguments.
                    Function1 options = new MultiActionLambda(0);
                    controller.navigate("home", options);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Function1 options = new MultiActionLambda(1);
                    controller.navigate("login", options);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Function1 options = new MultiActionLambda(4);
                    controller.navigate("home", options);
                    return Unit.INSTANCE;
                }
            // Kinds 24–28 open routes that destination classes in this package also carry:
            // channels, settings, search, vod and series, all with plain navigate calls.
            case 24:
                controller.navigate("channels");
                return Unit.INSTANCE;
            case 25:
                controller.navigate("settings");
                return Unit.INSTANCE;
            case 26:
                controller.navigate("search");
                return Unit.INSTANCE;
            case 27:
                controller.navigate("vod");
                return Unit.INSTANCE;
            case 28:
                controller.navigate("series");
                return Unit.INSTANCE;
            // Any kind outside 0–28, for example 42, ends here and opens favorites.
            default:
                controller.navigate("favorites");
                return Unit.INSTANCE;
        }
    }
}
