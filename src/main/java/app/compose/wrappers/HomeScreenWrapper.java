/*
 * Replays the full home-screen call with everything captured at construction: ten Function0
 * navigation and refresh callbacks, three Function1 item-click callbacks, two view models and two
 * change masks. It is a Function2 over a Composer and a boxed int, and each invoke makes the same
 * HomeScreen call with the same captured arguments.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.home.TorratroHomeViewModel;
import com.torratro.player.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenWrapper implements Function2 {
    public final Function0 onOpenChannels;
    public final Function0 onOpenMovies;
    public final Function0 onOpenSeries;
    public final Function0 onOpenFavorites;
    public final Function0 onOpenPlaylist;
    public final Function0 onOpenEpg;
    public final Function0 onOpenProfile;
    public final Function0 onOpenSettings;
    public final Function0 onOpenSearch;
    public final Function0 onRefresh;
    public final Function1 onChannelClick;
    public final Function1 onMovieClick;
    public final Function1 onSeriesClick;
    public final TorratroHomeViewModel torratroViewModel;
    public final HomeViewModel homeViewModel;
    /**
     * First change mask; invoke sets its bit 0 before normalising it, so 8 becomes 9.
     */
    public final int flags;
    /**
     * Second change mask, normalised without bit 0 added. Compose packs a few bits per parameter
     * into each mask, so fifteen parameters need more than one int.
     */
    public final int flags2;

    public HomeScreenWrapper(Function0 onOpenChannels, Function0 onOpenMovies, Function0 onOpenSeries, Function0 onOpenFavorites, Function0 onOpenPlaylist, Function0 onOpenEpg, Function0 onOpenProfile, Function0 onOpenSettings, Function0 onOpenSearch, Function0 onRefresh,
            Function1 onChannelClick, Function1 onMovieClick, Function1 onSeriesClick, TorratroHomeViewModel torratroViewModel, HomeViewModel homeViewModel, int flags, int flags2) {
        this.onOpenChannels = onOpenChannels;
        this.onOpenMovies = onOpenMovies;
        this.onOpenSeries = onOpenSeries;
        this.onOpenFavorites = onOpenFavorites;
        this.onOpenPlaylist = onOpenPlaylist;
        this.onOpenEpg = onOpenEpg;
        this.onOpenProfile = onOpenProfile;
        this.onOpenSettings = onOpenSettings;
        this.onOpenSearch = onOpenSearch;
        this.onRefresh = onRefresh;
        this.onChannelClick = onChannelClick;
        this.onMovieClick = onMovieClick;
        this.onSeriesClick = onSeriesClick;
        this.torratroViewModel = torratroViewModel;
        this.homeViewModel = homeViewModel;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer c = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Arguments go out in constructor order, followed by the Composer, both masks and a
        // constant 0. The int that invoke receives only has to be an Integer.
        HomeScreenKt.HomeScreen(this.onOpenChannels, this.onOpenMovies, this.onOpenSeries, this.onOpenFavorites, this.onOpenPlaylist, this.onOpenEpg, this.onOpenProfile, this.onOpenSettings, this.onOpenSearch, this.onRefresh, this.onChannelClick, this.onMovieClick, this.onSeriesClick, this.torratroViewModel, this.homeViewModel, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags2), 0);
        return Unit.INSTANCE;
    }
}
