/*
 * Compose slot content for one bottom-bar item, with the slot picked by kind at construction. Kind
 * 0 draws the item's icon, and every other kind draws its label as text. Both branches skip
 * composition when the caller reports no changes and the composer allows skipping. Both also wrap
 * their work in trace events while tracing is active.
 */
package app.ui.navigation2;

import app.playlists.actions.IconKt;
import app.playlists.actions.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavItemLambda implements Function2 {
    public final BottomNavItem item;
    /**
     * Picks the branch in invoke and never changes, so an instance always renders the same slot.
     */
    public final int kind;

    public NavItemLambda(BottomNavItem bottomNavItem, int kind) {
        this.kind = kind;
        this.item = bottomNavItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchResult = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (switchResult) {
            case 0:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-341423503, intValue, -1,
                                "com.example.app.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:267)");
                    }
                    BottomNavItem item = this.item;
                    // The label also serves as the icon's content description.
                    IconKt.Icon_ww6aTOc(item.icon, item.label, null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0, such as 1 or -3, renders the text label.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2130120628, intValue, -1,
                                "com.example.app.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:269)");
                    }
                    TextKt.Text__4IGK_g(this.item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
