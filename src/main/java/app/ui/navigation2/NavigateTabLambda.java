package app.ui.navigation2;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shortcut handler: kinds 0–2 open playlists, epg or profile. Any other kind pops the back stack
 * instead of opening a route.
 */
public final class NavigateTabLambda implements Function0 {
    public final NavController navController;
    public final int kind;

    public NavigateTabLambda(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navController.navigate("playlists");
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("epg");
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("profile");
                return Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
