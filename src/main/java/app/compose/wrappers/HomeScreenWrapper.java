package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.home.TorratroHomeViewModel;
import com.torratro.player.ui.home.HomeViewModel;

import T1.q_2;
import g2.a_2;
import g2.c_2;
import g2.e_2;

/**
 * Restart lambda for HomeScreen, which takes fifteen parameters plus the composer, so it carries
 * two changed masks.
 */
public final class HomeScreenWrapper implements e_2 {
    public final a_2 onRefresh;
    public final a_2 onSearch;
    public final a_2 onFilter;
    public final a_2 onSelect;
    public final a_2 onOpen;
    public final a_2 onClose;
    public final a_2 onBack;
    public final a_2 onNext;
    public final a_2 onPrev;
    public final a_2 onToggle;
    public final c_2 onItem;
    public final c_2 onLongItem;
    public final c_2 onMenu;
    public final TorratroHomeViewModel torratroViewModel;
    public final HomeViewModel homeViewModel;
    public final int flags;
    public final int flags2;

    public HomeScreenWrapper(a_2 onRefresh, a_2 onSearch, a_2 onFilter, a_2 onSelect, a_2 onOpen, a_2 onClose, a_2 onBack, a_2 onNext, a_2 onPrev, a_2 onToggle,
            c_2 onItem, c_2 onLongItem, c_2 onMenu, TorratroHomeViewModel torratroViewModel, HomeViewModel homeViewModel, int flags, int flags2) {
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrev = onPrev;
        this.onToggle = onToggle;
        this.onItem = onItem;
        this.onLongItem = onLongItem;
        this.onMenu = onMenu;
        this.torratroViewModel = torratroViewModel;
        this.homeViewModel = homeViewModel;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer c = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Fifteen parameters need more than one changed mask, since each mask holds a few bits per
        // parameter, so two are passed. Only the first gets bit 0, the force bit. flags2 goes
        // through updateChangedFlags without it.
        HomeScreenKt.HomeScreen(this.onRefresh, this.onSearch, this.onFilter, this.onSelect, this.onOpen, this.onClose, this.onBack, this.onNext, this.onPrev, this.onToggle, this.onItem, this.onLongItem, this.onMenu, this.torratroViewModel, this.homeViewModel, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags2));
        return q_2.a;
    }
}
