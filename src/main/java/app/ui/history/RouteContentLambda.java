/*
 * One class stands in for several screen-content lambdas. Each constructor fixes kind and stores
 * up to four arguments in untyped slots, and invoke casts those slots back and calls the screen
 * composable that kind selects. A constructor does not always fill the slots in its parameter
 * order, so the casts in the matching case must be kept in step with it. Before each call, the
 * stored changed flags get their lowest bit set and go through updateChangedFlags.
 */
package app.ui.history;

import lang.UnitValue;

import app.compose.wrappers.HomeScreenKt;

import app.player.ui.PlayerScreenKt;

import app.ui.channels.ChannelsScreenKt;

import app.ui.browse.SidebarGridBrowseKt;

import app.devicekey.DeviceKeyScreenKt;

import ui.search.SearchScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.V_2;

import com.torratro.player.ui.devicekey.DeviceKeyViewModel;
import com.torratro.player.ui.history.HistoryViewModel;
import com.torratro.player.ui.login.LoginViewModel;
import com.torratro.player.ui.player.PlayerViewModel;
import com.torratro.player.ui.search.SearchViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RouteContentLambda implements functions.ComposableContent {
    // Selects which screen composable invoke() calls
    public final int kind;
    /**
     * The meaning of each slot depends on kind; for example, second holds the series selection
     * state for kind 1 but a callback for kind 7.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * These are the changed-flag bits captured at creation; invoke sets bit 1 in them before
     * forwarding, so stored flags of 6 are sent on as 7.
     */
    public final int changedFlags;

    /**
     * This is kind 1, for ActionRow: the selection state goes into second and the three callbacks
     * into first, third and fourth.
     */
    public RouteContentLambda(shared.SeriesSelectionState seriesSelectionState, functions.Callback callback, functions.Callback callback2, functions.Callback callback3, int i) {
        kind = 1;
        this.second = seriesSelectionState;
        this.first = callback;
        this.third = callback2;
        this.fourth = callback3;
        this.changedFlags = i;
    }

    /**
     * Kind 7 has no case of its own and reaches the default branch, which calls DeviceKeyScreen
     * with both callbacks and both view models in the same slot order.
     */
    public RouteContentLambda(functions.Callback callback, functions.Callback callback2, DeviceKeyViewModel deviceKeyViewModel, LoginViewModel loginViewModel, int i) {
        kind = 7;
        this.first = callback;
        this.second = callback2;
        this.third = deviceKeyViewModel;
        this.fourth = loginViewModel;
        this.changedFlags = i;
    }

    /**
     * kind comes from the caller. The slot layout fits cases 0, 2 and 3, which read second and
     * third as the first two arguments, first as a callback and fourth as the view model. For kind
     * 2, obj must be a String and obj2 an Integer.
     */
    public RouteContentLambda(Object obj, Object obj2, functions.Callback callback, V_2 v_2, int i, int i3) {
        this.kind = i3;
        this.second = obj;
        this.third = obj2;
        this.first = callback;
        this.fourth = v_2;
        this.changedFlags = i;
    }

    /**
     * This is kind 5, for CategorySidebar. The list goes into third and the selected index into
     * first, which is what the casts in case 5 expect.
     */
    public RouteContentLambda(List list, Integer selected, Map counts, functions.Function1 function1, int i) {
        kind = 5;
        this.third = list;
        this.first = selected;
        this.fourth = counts;
        this.second = function1;
        this.changedFlags = i;
    }

    /**
     * kind comes from the caller, and the slot layout fits cases 4 and 6: lists in first and
     * fourth, functions in second and third. Case 6 casts first to ArrayList, so that kind needs
     * an ArrayList here.
     */
    public RouteContentLambda(List list, List list2, functions.Function1 function1, functions.Function1 function12, int i, int i3) {
        this.kind = i3;
        this.first = list;
        this.fourth = list2;
        this.second = function1;
        this.third = function12;
        this.changedFlags = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 to 6, not just 7, ends up in the DeviceKeyScreen branch.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 makes the value given to updateChangedFlags odd every time; the
                // cases below repeat this same step.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TabBar.historyScreen((functions.Function1) this.second, (functions.Function1) this.third, (functions.Callback) this.first, (HistoryViewModel) this.fourth, composer, iUpdateChangedFlags);
                return UnitValue.instance;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.ActionRow((shared.SeriesSelectionState) this.second, (functions.Callback) this.first, (functions.Callback) this.third, (functions.Callback) this.fourth, composer2, iUpdateChangedFlags2);
                return UnitValue.instance;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The player screen takes the String held in second and the Integer held in third.
                PlayerScreenKt.playerScreen((String) this.second, (Integer) this.third, (functions.Callback) this.first, (PlayerViewModel) this.fourth, composer3, iUpdateChangedFlags3);
                return UnitValue.instance;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchScreenKt.searchScreen((functions.Function1) this.second, (functions.Function1) this.third, (functions.Callback) this.first, (SearchViewModel) this.fourth, composer4, iUpdateChangedFlags4);
                return UnitValue.instance;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchScreenKt.searchResults((List) this.first, (List) this.fourth, (functions.Function1) this.second, (functions.Function1) this.third, composer5, iUpdateChangedFlags5);
                return UnitValue.instance;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChannelsScreenKt.CategorySidebar((List) this.third, (Integer) this.first, (Map) this.fourth, (functions.Function1) this.second, composer6, iUpdateChangedFlags6);
                return UnitValue.instance;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This is the only case that casts to ArrayList instead of List.
                SidebarGridBrowseKt.browseContent((ArrayList) this.first, (List) this.fourth, (functions.Function1) this.second, (functions.Function1) this.third, composer7, iUpdateChangedFlags7);
                return UnitValue.instance;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any unknown kind lands here, so the slots must hold the callback and view-model
                // types this call casts to.
                DeviceKeyScreenKt.DeviceKeyScreen((functions.Callback) this.first, (functions.Callback) this.second, (DeviceKeyViewModel) this.third, (LoginViewModel) this.fourth, composer8, iUpdateChangedFlags8);
                return UnitValue.instance;
        }
    }
}
