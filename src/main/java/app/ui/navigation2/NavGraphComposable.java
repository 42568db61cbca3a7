/*
 * Draws one destination of a Compose navigation graph: the host builds an instance with a
 * NavController and a branch index, then calls invoke with the animation scope, the back-stack
 * entry, the Composer and a changed-flags number whenever that destination composes. invoke
 * switches on the index, casts the four arguments, opens a trace section while tracing is on, and
 * remembers one callback object per screen action inside a replace group before calling a single
 * screen composable with them. Every remembered callback except one is rebuilt when the shared
 * controller differs from the one its slot last saw. Slots are consumed in call order, so each
 * branch must read them in the same sequence on every composition. The detail, series-detail and
 * player branches read "id", and "type" for the player, from the entry's arguments and draw
 * nothing when those are missing.
 */
package app.ui.navigation2;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.compose.wrappers.HomeScreenKt;
import app.helpers.ComposeHelpers;
import app.remember.RememberHelpers;
import app.sizing.FractionSizer;
import app.player.ui.PlayerScreenKt;
import app.series.SeriesDetailScreenKt;
import app.profile.ui.ProfileScreenKt;
import app.profile.ui.ZeroArgLambda;
import app.settings.SettingsScreenKt;
import app.ui.downloads.SplashScreenKt;
import app.epg.EpgScreenKt;
import com.torratro.player.ui.devicekey.DeviceKeyScreenKt;
import app.login.LoginScreenKt;
import parental.ParentalControlsScreenKt;
import ui.search.SearchScreenKt;
import app.playlists.actions.PlaylistsScreenKt;
import com.torratro.player.ui.vod.VodScreenKt;
import app.ui.player.VodDetailScreenKt;
import app.about.ui.AboutScreenKt;
import app.ui.channels.ChannelsScreenKt;
import app.ui.navigation.FavoriteItemRow;
import app.ui.history.TabBar;
import app.ui.error.ErrorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/* Content of one destination of the navigation graph, selected by index. */
public final class NavGraphComposable implements Function4 {
    /**
     * Picks the branch that invoke runs. It is set once in the constructor and never
     * range-checked: 0 through 18 each select a different screen, and any other value, such as 19
     * or -1, reaches the default branch.
     */
    public final int index;
    /**
     * The one controller handed to every callback this instance builds. Because the field is
     * final, the changed checks against it in invoke report a change only when the Composer's slot
     * was last written with a different controller object.
     */
    public final NavController navController;

    /**
     * Stores both values exactly as given, with no null or range check on either.
     */
    public NavGraphComposable(NavController navHostController, int i) {
        this.index = i;
        this.navController = navHostController;
    }

    /**
     * Called by the navigation host with the animation scope, the back-stack entry, the Composer
     * and a boxed changed-flags number, in that order. The casts in every branch depend on that
     * order and throw ClassCastException if it differs. Every branch returns Unit.INSTANCE; its
     * effect is the screen composable it calls and the slots it writes into the Composer.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Each branch has the same shape: unpack the arguments, start a trace if tracing is on,
        // remember its callbacks inside one replace group, call one screen, end the trace and
        // return. No branch falls through into the next, since each ends in its own return.
        switch (this.index) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                // The value is used only as the dirty argument of the trace start below. Nothing
                // in this branch, or in any other, skips work because of it.
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", entry, "entry");
                // Every way out of this branch checks tracing again before returning, so a section
                // opened here is closed whether or not the arguments turn out to be present.
                if (ComposerKt.isTraceInProgress()) {
                    // The key and label only tag the trace section for tools that read traces;
                    // they do not change what is composed.
                    ComposerKt.traceEventStart(-2139818796, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:456)");
                }
                // With no argument bundle, the replace group is never opened and no screen is
                // drawn; the branch only closes the trace, so this destination shows nothing for
                // that composition.
                BaseBundle arguments = entry.getArguments();
                if (arguments != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without "id"
                    // still leads to a detail screen, one for id 0, instead of the empty path
                    // taken when the bundle itself is null.
                    int id = arguments.getInt("id");
                    // The group covers only the two remembered callbacks. It is closed before
                    // VodDetailScreen is called, so the screen's own groups sit outside it.
                    composer.startReplaceGroup(-1473176169);
                    NavController navController = this.navController;
                    // The non-short-circuit "|" makes both changed checks run on every
                    // composition. Each check reads and records its own slot, so skipping one
                    // would shift the later slots. The id is part of the key, so the play callback
                    // is rebuilt when the id changes.
                    boolean changed = composer.changedInstance(navController) | composer.changed(id);
                    // Reads the next slot in this group. It has to follow the changed checks and
                    // come before the second slot, because slots are handed out strictly in the
                    // order they are read.
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt when a key changed or on first composition, when the
                    // slot still holds the Composer's empty marker. Example: if the slot held a
                    // callback built for id 4 and this pass reads id 9 with the same controller,
                    // the id check reports a change and a NavigateLambda capturing 9 replaces it.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new NavigateLambda(navController, id, 0);
                        // Writes the new callback into the slot just read, so the next composition
                        // finds it there and skips construction while the keys hold.
                        composer.updateRememberedValue(remembered);
                    }
                    // This cast holds only while this slot is always filled by the NavigateLambda
                    // above; adding another remember before it would hand a different object to
                    // this position on the next pass.
                    Function0 onPlay = (Function0) remembered;
                    // This second slot is keyed on the controller only. The back callback is
                    // therefore not rebuilt when the id changes.
                    boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473173417, navController);
                    // Second slot of the group, filled under the same empty-or-changed rule as the
                    // first but built from the controller and tag 0 alone.
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new NavigateActionLambda(navController, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onBack = (Function0) remembered2;
                    // Must balance the startReplaceGroup above on this path; an unbalanced group
                    // leaves the Composer's slot layout wrong for later compositions.
                    composer.endReplaceGroup();
                    // id is passed as a plain value, so the screen receives the current id on
                    // every composition even though the back callback never captures it.
                    VodDetailScreenKt.VodDetailScreen(id, onPlay, onBack, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                // As in the detail branch, the result only feeds the trace start below.
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(972130965, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:465)");
                }
                // One slot only: the series route needs no arguments from the entry, so nothing is
                // read from the bundle here.
                composer.startReplaceGroup(-1473168936);
                NavController navController = this.navController;
                // Keyed on the controller alone, so the click callback survives every
                // recomposition of this destination while the controller stays the same. It is a
                // one-argument function, unlike the zero-argument back callbacks, and takes its
                // value from whoever calls it.
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Each NavHostAction in this file gets a different tag, 5 through 18, so no
                    // two branches store the same kind of click callback.
                    remembered = new NavHostAction(navController, 5);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onSeriesClick = (Function1) remembered;
                composer.endReplaceGroup();
                // The screen receives the remembered instance, so with an unchanged controller it
                // gets the identical object on each composition and equality checks on that
                // parameter see no change.
                FractionSizer.SeriesRoute(onSeriesClick, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", entry, "entry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-210886570, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:476)");
                }
                // Same rule as the detail branch: a null bundle means no group and no screen, only
                // the trace close.
                BaseBundle arguments = entry.getArguments();
                if (arguments != null) {
                    // Falls back to 0 when "id" is missing, as getInt does, so the series detail
                    // then opens for id 0.
                    int seriesId = arguments.getInt("id");
                    composer.startReplaceGroup(-1473155649);
                    NavController navController = this.navController;
                    // Unlike the detail branch, neither slot here uses the id as a key; seriesId
                    // reaches the screen only as a direct argument on each composition.
                    boolean changed = composer.changedInstance(navController);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The episode callback is a one-argument function built with tag 6, so the
                        // value it acts on comes from its caller rather than being captured here.
                        remembered = new NavHostAction(navController, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onEpisodePlay = (Function1) remembered;
                    // Second slot, keyed on the controller through the helper with its own group
                    // key; the boolean it returns joins the empty check exactly as changedInstance
                    // does in the first slot.
                    boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473151657, navController);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new NavigateActionLambda(navController, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onBack = (Function0) remembered2;
                    composer.endReplaceGroup();
                    // The order of arguments here, id first and callbacks after, matches the
                    // detail branch, with the back callback third.
                    SeriesDetailScreenKt.SeriesDetailScreen(seriesId, onEpisodePlay, onBack, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry entry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", entry, "entry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1393904105, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:493)");
                }
                // The player needs both a bundle and a non-null "type"; getString returns null for
                // a missing key, and that case drops to the trace-only path below and draws
                // nothing.
                BaseBundle arguments = entry.getArguments();
                String type;
                if (arguments != null && (type = arguments.getString("type")) != null) {
                    // The arguments are fetched and checked a second time for the id; if this
                    // second read came back null the branch would again close the trace and draw
                    // nothing.
                    BaseBundle idArguments = entry.getArguments();
                    if (idArguments != null) {
                        // Autoboxed to Integer for the screen call. A missing "id" gives 0, so a
                        // valid type without an id still opens the player, with id 0.
                        Integer id = idArguments.getInt("id");
                        // A single slot in this group: the back callback, keyed on the controller,
                        // while type and id go straight to the screen without being remembered.
                        composer.startReplaceGroup(-1473134889);
                        NavController navController = this.navController;
                        boolean changed = composer.changedInstance(navController);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new NavigateActionLambda(navController, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onBack = (Function0) remembered;
                        composer.endReplaceGroup();
                        // type is guaranteed non-null here by the check above; id is boxed but
                        // never null, since it comes from an int.
                        PlayerScreenKt.PlayerScreen(type, id, onBack, null, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(593339139, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:503)");
                }
                // Four slots in a fixed order: channel, VOD and series click callbacks, then back.
                // Reordering these blocks would make each slot hand its old content to a different
                // variable on the next composition.
                composer.startReplaceGroup(-1473130179);
                NavController navController = this.navController;
                // The first slot of each group uses changedInstance directly; later slots go
                // through the helper, which also takes a group key.
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavHostAction(navController, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onChannelClick = (Function1) remembered;
                // Uses its own key constant, different from every other helper call in this file;
                // the returned boolean decides the rebuild together with the empty check.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473126059, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavHostAction(navController, 8);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 onVodClick = (Function1) remembered2;
                // Third click callback, tag 9, built under the same rule as the two before it.
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473122088, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavHostAction(navController, 9);
                    composer.updateRememberedValue(remembered3);
                }
                Function1 onSeriesClick = (Function1) remembered3;
                // The back callback closes the group's slots; it is the only zero-argument
                // function of the four.
                boolean changed4 = ComposeHelpers.restartGroupChangedInstance(composer, -1473118313, navController);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavigateActionLambda(navController, 3);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onBack = (Function0) remembered4;
                composer.endReplaceGroup();
                // The four callbacks go in slot order, followed by a null and the Composer; the
                // trailing 0 is passed unchanged.
                FavoriteItemRow.show(onChannelClick, onVodClick, onSeriesClick, onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-589678396, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:518)");
                }
                // Three slots: two one-argument click callbacks with tags 10 and 11, then the back
                // callback with tag 4.
                composer.startReplaceGroup(-1473113731);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavHostAction(navController, 10);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onChannelClick = (Function1) remembered;
                // Keyed on the controller like the first slot, so both click callbacks are rebuilt
                // together when the controller changes.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473109611, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavHostAction(navController, 11);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 onVodClick = (Function1) remembered2;
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473105929, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigateActionLambda(navController, 4);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onBack = (Function0) remembered3;
                composer.endReplaceGroup();
                // Unlike the favorites branch there is no series callback here; TabBar.show takes
                // two click callbacks and a back callback.
                TabBar.show(onChannelClick, onVodClick, onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1772695931, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:530)");
                }
                // Single-slot group holding only the back callback; the error, about, playlists
                // and parental branches repeat this minimal form with other tags.
                composer.startReplaceGroup(-1473102345);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 5);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.endReplaceGroup();
                // The screen gets only the back callback, a null and the Composer, so everything
                // else it shows is decided inside EpgScreen.
                EpgScreenKt.EpgScreen(onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1339253830, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:534)");
                }
                // Four zero-argument callbacks with tags 6 through 9, each keyed on the controller
                // alone, none on the entry's arguments.
                composer.startReplaceGroup(-1473098007);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 6);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onFavorites = (Function0) remembered;
                // The helper calls in this branch each carry their own key constant; reusing one
                // of them for a new slot would tie two slots to the same group key.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473095321, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavigateActionLambda(navController, 7);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onHistory = (Function0) remembered2;
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473092701, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigateActionLambda(navController, 8);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onGuide = (Function0) remembered3;
                boolean changed4 = ComposeHelpers.restartGroupChangedInstance(composer, -1473090042, navController);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavigateActionLambda(navController, 9);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onProfileSelected = (Function0) remembered4;
                composer.endReplaceGroup();
                // onProfileSelected goes in the ninth position, after the three callbacks and five
                // nulls, so adding or removing an argument before it shifts which parameter
                // receives it.
                ProfileScreenKt.ProfileScreen(onFavorites, onHistory, onGuide, null, null, null, null, null, onProfileSelected, null, null, composer, 0, 0, 1784);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(156236295, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:548)");
                }
                // Five zero-argument callbacks with tags 10 through 14, built in the order they
                // are passed to SettingsScreen.
                composer.startReplaceGroup(-1473080087);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 10);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onLogout = (Function0) remembered;
                // Second slot, built with tag 11 and passed as the parental callback; its rebuild
                // rule matches the first slot.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473071728, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavigateActionLambda(navController, 11);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onParentalClick = (Function0) remembered2;
                // Third slot, tag 12, becomes the playlists callback; the slot order here is the
                // order of construction in this branch.
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473074423, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigateActionLambda(navController, 12);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onPlaylistsClick = (Function0) remembered3;
                boolean changed4 = ComposeHelpers.restartGroupChangedInstance(composer, -1473068828, navController);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavigateActionLambda(navController, 13);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onHelpClick = (Function0) remembered4;
                boolean changed5 = ComposeHelpers.restartGroupChangedInstance(composer, -1473066299, navController);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                    remembered5 = new NavigateActionLambda(navController, 14);
                    composer.updateRememberedValue(remembered5);
                }
                Function0 onAboutClick = (Function0) remembered5;
                composer.endReplaceGroup();
                // The five callbacks fill the first five parameters in slot order, followed by two
                // nulls before the Composer.
                SettingsScreenKt.SettingsScreen(onLogout, onParentalClick, onPlaylistsClick, onHelpClick, onAboutClick, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1026781240, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:562)");
                }
                // Single back slot, tag 15, under the same controller-only rule as the other
                // one-slot branches.
                composer.startReplaceGroup(-1473062185);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 15);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.endReplaceGroup();
                // ErrorView.show takes no null argument between the callback and the Composer,
                // unlike most screens called here.
                ErrorView.show(onBack, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2085168521, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:566)");
                }
                // Single back slot, tag 16, rebuilt only when empty or when the controller
                // changed.
                composer.startReplaceGroup(-1473058761);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 16);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.endReplaceGroup();
                // AboutScreen receives the back callback and a null, then the Composer and a 0
                // changed flag.
                AboutScreenKt.AboutScreen(onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(902150986, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:570)");
                }
                // Single back slot, tag 17; no argument is read from the entry for this
                // destination.
                composer.startReplaceGroup(-1473055081);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 17);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.endReplaceGroup();
                // The playlists screen receives only the remembered back callback from this
                // branch.
                PlaylistsScreenKt.PlaylistsScreen(onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-280866549, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:574)");
                }
                // Single back slot, tag 18, the last NavigateActionLambda tag used by a one-slot
                // branch.
                composer.startReplaceGroup(-1473050953);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 18);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.endReplaceGroup();
                // Like the other one-slot branches, nothing from the back-stack entry reaches this
                // screen.
                ParentalControlsScreenKt.ParentalControlsScreen(onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1463884084, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:578)");
                }
                // Same three-slot shape as the TabBar branch: channel and VOD click tags 12 and
                // 13, then back tag 19.
                composer.startReplaceGroup(-1473046723);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavHostAction(navController, 12);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onChannelClick = (Function1) remembered;
                // The VOD click callback shares the controller key with the channel callback, so
                // both refresh together.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473042603, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavHostAction(navController, 13);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 onVodClick = (Function1) remembered2;
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473038921, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigateActionLambda(navController, 19);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onBack = (Function0) remembered3;
                composer.endReplaceGroup();
                // Argument order is channel click, VOD click, back, matching the slot order above.
                SearchScreenKt.SearchScreen(onChannelClick, onVodClick, onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(599272024, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:383)");
                }
                // Single slot holding the callback the splash screen calls when it finishes, tag
                // 20.
                composer.startReplaceGroup(-1473267649);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 20);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onFinished = (Function0) remembered;
                composer.endReplaceGroup();
                // SplashScreen, like ErrorView.show, gets no null argument before the Composer.
                SplashScreenKt.SplashScreen(onFinished, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-519698417, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:393)");
                }
                // Two zero-argument callbacks, tags 21 and 22, remembered in the order they are
                // passed to DeviceKeyScreen.
                composer.startReplaceGroup(-1473258755);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 21);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onActivated = (Function0) remembered;
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473252481, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavigateActionLambda(navController, 22);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onLogin = (Function0) remembered2;
                composer.endReplaceGroup();
                // Two nulls follow the callbacks, with two trailing integers after the Composer
                // instead of one.
                DeviceKeyScreenKt.DeviceKeyScreen(onActivated, onLogin, null, null, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1702715952, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:408)");
                }
                // Single slot holding the callback passed to the login screen, tag 23.
                composer.startReplaceGroup(-1473243751);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 23);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onLoggedIn = (Function0) remembered;
                composer.endReplaceGroup();
                // One null after the callback, then the Composer and two trailing integers, the
                // same shape as the default branch's VodScreen call.
                LoginScreenKt.LoginScreen(onLoggedIn, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1409233809, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:418)");
                }
                // Thirteen slots in one group, read in this order: nine zero-argument openers, the
                // keyless refresh callback, then three one-argument click callbacks. The order of
                // construction is the slot order; the tag numbers do not follow it.
                composer.startReplaceGroup(-1473235160);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavigateActionLambda(navController, 24);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onOpenChannels = (Function0) remembered;
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473232541, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    // Tag 27 follows tag 24 here; tags 25 and 26 are used further down for the
                    // settings and search openers.
                    remembered2 = new NavigateActionLambda(navController, 27);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onOpenMovies = (Function0) remembered2;
                boolean changed3 = ComposeHelpers.restartGroupChangedInstance(composer, -1473230074, navController);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigateActionLambda(navController, 28);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onOpenSeries = (Function0) remembered3;
                boolean changed4 = ComposeHelpers.restartGroupChangedInstance(composer, -1473227511, navController);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavigateActionLambda(navController, 29);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onOpenFavorites = (Function0) remembered4;
                boolean changed5 = ComposeHelpers.restartGroupChangedInstance(composer, -1473224855, navController);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                    // Three openers come from NavigateTabLambda, tags 0 to 2, instead of
                    // NavigateActionLambda; tag 3 of that class is used by the channels branch.
                    remembered5 = new NavigateTabLambda(navController, 0);
                    composer.updateRememberedValue(remembered5);
                }
                Function0 onOpenPlaylist = (Function0) remembered5;
                boolean changed6 = ComposeHelpers.restartGroupChangedInstance(composer, -1473222205, navController);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == Composer.Companion.getEmpty()) {
                    remembered6 = new NavigateTabLambda(navController, 1);
                    composer.updateRememberedValue(remembered6);
                }
                Function0 onOpenEpg = (Function0) remembered6;
                boolean changed7 = ComposeHelpers.restartGroupChangedInstance(composer, -1473219737, navController);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                    remembered7 = new NavigateTabLambda(navController, 2);
                    composer.updateRememberedValue(remembered7);
                }
                Function0 onOpenProfile = (Function0) remembered7;
                // Settings opener, tag 25, followed by the search opener with tag 26; both use the
                // same controller key rule.
                boolean changed8 = ComposeHelpers.restartGroupChangedInstance(composer, -1473217144, navController);
                Object remembered8 = composer.rememberedValue();
                if (changed8 || remembered8 == Composer.Companion.getEmpty()) {
                    remembered8 = new NavigateActionLambda(navController, 25);
                    composer.updateRememberedValue(remembered8);
                }
                Function0 onOpenSettings = (Function0) remembered8;
                boolean changed9 = ComposeHelpers.restartGroupChangedInstance(composer, -1473214522, navController);
                Object remembered9 = composer.rememberedValue();
                if (changed9 || remembered9 == Composer.Companion.getEmpty()) {
                    remembered9 = new NavigateActionLambda(navController, 26);
                    composer.updateRememberedValue(remembered9);
                }
                Function0 onOpenSearch = (Function0) remembered9;
                // Does not depend on the nav controller, so it is remembered once.
                Object remembered10 = RememberHelpers.restartGroupRememberedValue(composer, -1473211961);
                // The companion is cached in a local and reused by the empty checks of the three
                // slots after the refresh slot.
                Composer.Companion companion = Composer.Companion;
                if (remembered10 == companion.getEmpty()) {
                    // Built from tag 5 and no controller, and this is the only ZeroArgLambda in
                    // the file.
                    remembered10 = new ZeroArgLambda(5);
                    composer.updateRememberedValue(remembered10);
                }
                Function0 onRefresh = (Function0) remembered10;
                boolean changed11 = ComposeHelpers.restartGroupChangedInstance(composer, -1473209343, navController);
                Object remembered11 = composer.rememberedValue();
                if (changed11 || remembered11 == companion.getEmpty()) {
                    // Channel click callback, tag 14, the first of the three one-argument
                    // callbacks that end the group.
                    remembered11 = new NavHostAction(navController, 14);
                    composer.updateRememberedValue(remembered11);
                }
                Function1 onChannelClick = (Function1) remembered11;
                boolean changed12 = ComposeHelpers.restartGroupChangedInstance(composer, -1473205927, navController);
                Object remembered12 = composer.rememberedValue();
                if (changed12 || remembered12 == companion.getEmpty()) {
                    remembered12 = new NavHostAction(navController, 15);
                    composer.updateRememberedValue(remembered12);
                }
                Function1 onMovieClick = (Function1) remembered12;
                boolean changed13 = ComposeHelpers.restartGroupChangedInstance(composer, -1473202756, navController);
                Object remembered13 = composer.rememberedValue();
                if (changed13 || remembered13 == companion.getEmpty()) {
                    // Series click callback, tag 16, the last slot in this group before it closes.
                    remembered13 = new NavHostAction(navController, 16);
                    composer.updateRememberedValue(remembered13);
                }
                Function1 onSeriesClick = (Function1) remembered13;
                composer.endReplaceGroup();
                // Thirteen callbacks in parameter order, then two nulls; onRefresh sits in the
                // tenth position, between onOpenSearch and onChannelClick, and moving it would
                // pass the wrong callback.
                HomeScreenKt.HomeScreen(onOpenChannels, onOpenMovies, onOpenSeries, onOpenFavorites, onOpenPlaylist, onOpenEpg, onOpenProfile, onOpenSettings, onOpenSearch, onRefresh, onChannelClick, onMovieClick, onSeriesClick, null, null, composer, 805306368, 0, 24576);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(226216274, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:436)");
                }
                // Two slots: a one-argument select callback with tag 17, then a back callback.
                composer.startReplaceGroup(-1473196931);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavHostAction(navController, 17);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onSelect = (Function1) remembered;
                // The back callback here comes from NavigateTabLambda with tag 3, not from
                // NavigateActionLambda as in most other branches.
                boolean changed2 = ComposeHelpers.restartGroupChangedInstance(composer, -1473193001, navController);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavigateTabLambda(navController, 3);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onBack = (Function0) remembered2;
                composer.endReplaceGroup();
                // The select callback goes first and back second, then a null before the Composer.
                ChannelsScreenKt.ChannelsScreen(onSelect, onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches every index not listed above, including 19 and any negative value, and shows
            // VodScreen with a single select callback.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) p0;
                NavBackStackEntry it = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int dirty = ComposeHelpers.unboxDirty((Number) p3, scope, "$this$composable", it, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-956801261, dirty, -1, "com.torratro.player.ui.navigation.buildNavGraph.<anonymous> (AppNavigation.kt:445)");
                }
                composer.startReplaceGroup(-1473188811);
                NavController navController = this.navController;
                boolean changed = composer.changedInstance(navController);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Tag 18 is the highest NavHostAction tag in this file, used only here.
                    remembered = new NavHostAction(navController, 18);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onSelect = (Function1) remembered;
                composer.endReplaceGroup();
                // Same call shape as the login branch: callback, null, Composer, then two trailing
                // integers.
                VodScreenKt.VodScreen(onSelect, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
