package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.home.TorratroHomeViewModel;
import com.torratro.player.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for HomeScreen, which takes fifteen parameters plus the composer, so it carries
 * two changed masks.
 */
public final class HomeScreenWrapper implements Function2 {
    public final Function0 onRefresh;
    public final Function0 onSearch;
    public final Function0 onFilter;
    public final Function0 onSelect;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onPrev;
    public final Function0 onToggle;
    public final Function1 onItem;
    public final Function1 onLongItem;
    public final Function1 onMenu;
    public final TorratroHomeViewModel torratroViewModel;
    public final HomeViewModel homeViewModel;
    public final int flags;
    public final int flags2;

    public HomeScreenWrapper(Function0 onRefresh, Function0 onSearch, Function0 onFilter, Function0 onSelect, Function0 onOpen, Function0 onClose, Function0 onBack, Function0 onNext, Function0 onPrev, Function0 onToggle,
            Function1 onItem, Function1 onLongItem, Function1 onMenu, TorratroHomeViewModel torratroViewModel, HomeViewModel homeViewModel, int flags, int flags2) {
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
        HomeScreenKt.HomeScreen(this.onRefresh, this.onSearch, this.onFilter, this.onSelect, this.onOpen, this.onClose, this.onBack, this.onNext, this.onPrev, this.onToggle, this.onItem, this.onLongItem, this.onMenu, this.torratroViewModel, this.homeViewModel, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags2), 0);
        return Unit.INSTANCE;
    }
}
