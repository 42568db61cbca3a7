/*
 * Callback taking a Composer and an int that renders one of six composables across the player,
 * profile, series, settings and channels screens. switchId selects the target. Two constructors
 * take it from the caller, and two fix it at 1 and 4. primary and secondary are Object so each
 * constructor can store different types in them. invoke casts them back for the chosen target, so
 * the id and the stored types must match, or a ClassCastException is thrown.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.profile.ui.ProfileScreenKt;
import app.series.SeriesDetailScreenKt;
import app.settings.MenuItem;
import app.settings.SettingsScreenKt;
import app.ui.channels.ChannelsScreenKt;

import com.torratro.player.data.UserProfile;
import com.torratro.player.data.api.SeriesData;

import kotlin.Unit;

public final class ComposeDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * 0 top bar, 1 episode card, 2 profile card, 3 series header, 4 settings item, any other value
     * the category sidebar item.
     */
    public final int switchId;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    /**
     * Fits ids 2 and 3, where primary is a UserProfile or SeriesData and secondary is the second
     * Function0.
     */
    public ComposeDispatcher(Object primary, boolean flag, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 secondary, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.flag = flag;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    /**
     * Fits id 0, with secondary a String title part, and the default branch, with secondary an
     * Integer.
     */
    public ComposeDispatcher(String primary, Object secondary, boolean flag, kotlin.jvm.functions.Function0 onClick, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes id 1; secondary holds the FocusRequester passed to the episode card.
     */
    public ComposeDispatcher(EpisodeUi primary, boolean flag, FocusRequester secondary, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.switchId = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes id 4; the MenuItem arrives first and lands in secondary, the String label in primary,
     * matching the order invoke uses.
     */
    public ComposeDispatcher(MenuItem secondary, boolean flag, kotlin.jvm.functions.Function0 onClick, String primary, int changedFlags) {
        this.switchId = 4;
        this.secondary = secondary;
        this.flag = flag;
        this.onClick = onClick;
        this.primary = primary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch changedFlags gets its lowest bit set and goes through updateChangedFlags
        // before the call; stored flags 2 are passed as updateChangedFlags(3).
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PlayerScreenKt.PlayerTopBar((String) primary, (String) secondary, flag, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PlayerScreenKt.episodeDrawerCard((EpisodeUi) primary, flag, (FocusRequester) secondary, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileScreenKt.ProfileCard((UserProfile) primary, flag, onClick, (kotlin.jvm.functions.Function0) secondary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SeriesDetailScreenKt.phoneSeriesHeader((SeriesData) primary, flag, onClick, (kotlin.jvm.functions.Function0) secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsScreenKt.settingsMenuItem((MenuItem) secondary, flag, onClick, (String) primary, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Reached for 5 or any value above 4; secondary must be an Integer or null here.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The label goes first and the Integer second, the reverse of the field order in
                // the constructor that fills them.
                ChannelsScreenKt.CategorySidebarItem((String) primary, (Integer) secondary, flag, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
