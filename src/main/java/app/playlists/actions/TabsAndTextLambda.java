/*
 * Composable body with three unrelated branches chosen by kind, each casting data to its own type.
 * Kind 0 draws two tabs from a MutableIntState. Each tab is selected when the state holds its
 * index, and its click handler is a remembered SetTabIndexAction that writes that index, so a
 * click changes the state that later selection checks read. Kind 1 shows a deletion warning for a
 * UserProfile, and any other kind shows a ChannelData's name. Every branch follows the same skip
 * and trace pattern as the icon lambdas.
 */
package app.playlists.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import app.profile.ui.ProfileScreenKt;
import shared.ColorPalette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.torratro.player.data.UserProfile;
import com.torratro.player.data.api.ChannelData;

public final class TabsAndTextLambda implements Function2 {
    /**
     * This selects both the branch in invoke and the type that data must have; a mismatch fails
     * with a ClassCastException at the cast.
     */
    public final int kind;
    public final Object data;

    public TabsAndTextLambda(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) num).intValue();
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1419313266, intValue, -1, "com.torratro.player.ui.playlists.AddPlaylistDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlaylistsScreen.kt:432)");
                    }
                    MutableIntState mutableIntState = (MutableIntState) this.data;
                    // With state 0 only the first tab is selected, and with 1 only the second; any
                    // other value leaves both unselected.
                    boolean firstSelected = mutableIntState.getIntValue() == 0;
                    // Tab click handlers are remembered so they survive recomposition.
                    composer2.startReplaceGroup(-1543620196);
                    Object firstRemembered = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // On first composition rememberedValue returns the Empty marker, so a
                    // SetTabIndexAction is created and stored; later passes reuse it, and the
                    // distinct group keys keep the two tabs' slots apart.
                    if (firstRemembered == companion.getEmpty()) {
                        // The remember has no key, so the stored action keeps the state object
                        // captured on first composition even if data changes later.
                        firstRemembered = new SetTabIndexAction(mutableIntState, 0);
                        composer2.updateRememberedValue(firstRemembered);
                    }
                    Function0 onFirstTab = (Function0) firstRemembered;
                    composer2.endReplaceGroup();
                    // The label comes from PlaylistsComposables.xtreamTab.
                    TabKt.Tab_bogVsAg(firstSelected, onFirstTab, null, false, 0L, 0L, null, (Function3) PlaylistsComposables.xtreamTab, composer2, 12582960, 124);
                    // This is read separately from firstSelected, but both come from the same
                    // state, so at most one of the two tabs is selected.
                    boolean secondSelected = mutableIntState.getIntValue() == 1;
                    composer2.startReplaceGroup(-1543614308);
                    Object secondRemembered = composer2.rememberedValue();
                    if (secondRemembered == companion.getEmpty()) {
                        secondRemembered = new SetTabIndexAction(mutableIntState, 1);
                        composer2.updateRememberedValue(secondRemembered);
                    }
                    Function0 onSecondTab = (Function0) secondRemembered;
                    composer2.endReplaceGroup();
                    // The label comes from m3uTab; clicking sets the index to 1.
                    TabKt.Tab_bogVsAg(secondSelected, onSecondTab, null, false, 0L, 0L, null, (Function3) PlaylistsComposables.m3uTab, composer2, 12582960, 124);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) num).intValue();
                if ((intValue2 & 3) != 2 || !((Composer) composer).getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-554654756, intValue2, -1, "com.torratro.player.ui.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:388)");
                    }
                    // For a profile named Home, the text is: Profilul "Home" va fi șters
                    // permanent., a notice that the profile will be deleted permanently.
                    String str = "Profilul \"" + ((UserProfile) this.data).getName() + "\" va fi șters permanent.";
                    // The muted color comes from ProfileScreenKt.getTextMutedColor() rather than
                    // ColorPalette, unlike the channel branch.
                    TextKt.Text__4IGK_g(str, null, ProfileScreenKt.getTextMutedColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 reaches this branch; data must then be a ChannelData,
            // whose name is shown in ColorPalette.onSurface.
            default:
                Composer composer4 = (Composer) composer;
                int intValue3 = ((Number) num).intValue();
                if ((intValue3 & 3) != 2 || !((Composer) composer).getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1093881012, intValue3, -1, "com.torratro.player.ui.epg.EpgListView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EpgScreen.kt:341)");
                    }
                    TextKt.Text__4IGK_g(((ChannelData) this.data).getName(), null, ColorPalette.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
