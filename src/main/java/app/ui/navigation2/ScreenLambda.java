/*
 * Recomposition entry point for a set of composables that take no arguments besides the composer,
 * chosen by kind. These are the app content, the profile configure card, the search placeholder,
 * the empty episodes view, the channels loading and empty blocks, and the device key platform
 * badges row. Each branch rebuilds its changed flags from the captured seed rather than from the
 * argument passed in.
 */
package app.ui.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.channels.ChannelsScreenKt;
import common.UnitValue;
import app.devicekey.DeviceKeyScreenKt;
import functions.ComposableContent;
import app.profile.ui.ProfileScreenKt;
import ui.search.SearchScreenKt;
import app.series.SeriesDetailScreenKt;

public final class ScreenLambda implements ComposableContent {
    public final int changedFlagsSeed;
    /**
     * Values 0 through 5 each pick one composable; every other value, including negatives, falls
     * through to the platform badges row.
     */
    public final int kind;

    public ScreenLambda(int changedFlagsSeed, int kind) {
        this.kind = kind;
        this.changedFlagsSeed = changedFlagsSeed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchResult = this.kind;
        Composer composer = (Composer) obj;
        // The cast makes a non-Integer argument throw here; after that, each branch touches the
        // value only in a way that throws on null.
        Integer changed = (Integer) obj2;
        switch (switchResult) {
            case 0:
                changed.intValue();
                // For seed 4, updateChangedFlags receives 5, because the lowest bit is always set.
                AppNavigation.AppContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            case 1:
                changed.intValue();
                ProfileScreenKt.ConfigureCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            case 2:
                changed.intValue();
                SearchScreenKt.SearchPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            case 3:
                changed.intValue();
                SeriesDetailScreenKt.EmptyEpisodes(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            case 4:
                changed.intValue();
                ChannelsScreenKt.LoadingBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            case 5:
                // Like intValue in the other branches, getClass only throws on a null argument,
                // and its result is unused.
                changed.getClass();
                ChannelsScreenKt.EmptyBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
            default:
                changed.intValue();
                DeviceKeyScreenKt.PlatformBadgesRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsSeed | 1));
                return UnitValue.INSTANCE;
        }
    }
}
