/*
 * Click handler that, depending on kind, either opens the player/vod route for an id or passes the
 * id to a two-argument callback.
 */
package app.ui.navigation2;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigateLambda implements Function0 {
    public final int id;
    public final Object target;
    public final int kind;

    public NavigateLambda(Object target, int id, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int switchResult = this.kind;
        switch (switchResult) {
            case 0:
                {
                    // The id is appended as a path segment, so id 42 opens "player/vod/42"; target
                    // must be a NavController here, or the cast throws.
                    String route = "player/vod/" + this.id;
                    ((NavController) this.target).navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer boxedId = this.id;
                    // The callback always gets the fixed second argument 120; target must be a
                    // Function2 here, or the cast throws.
                    Integer size = 120;
                    ((Function2) this.target).invoke(boxedId, size);
                    return Unit.INSTANCE;
                }
        }
    }
}
