/*
 * Restart callback shared by two large composables; it stores their arguments in untyped slots and
 * casts them back on invoke. The constructor used fixes the variant: the profile variant fills the
 * slots with nine callbacks and two view models for ProfileScreen, and the channels variant with
 * live state, series data and handlers for PhoneLiveLayout. Only these constructors set variant,
 * so each slot's runtime type always matches the cast in its branch.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.data.api.ChannelData;
import com.torratro.player.ui.profile.ProfilePickerViewModel;
import com.torratro.player.ui.profile.ProfileViewModel;

import java.util.List;
import java.util.Map;

import app.core.Function;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.ui.channels.ChannelsScreenKt;
import app.ui.channels.ChannelsState;
import app.ui.channels.NowProgram;

public final class ProfileContentAdapter implements Function2 {
    /**
     * 0 comes from the profile constructor and 1 from the channels constructor; invoke treats
     * anything but 0 as channels.
     */
    public final int variant;
    public final int changed;
    /**
     * Second changed mask, passed through updateChangedFlags without the extra low bit that
     * changed gets.
     */
    public final int changed1;
    /**
     * The only slot typed as a callback in both variants: heartbeat click for profile, back for
     * channels.
     */
    public final Function0 captured0;
    /**
     * Slots 1 through 10 hold different types per variant, so keep the constructor assignments and
     * the invoke casts in the same order.
     */
    public final Object captured1;
    public final Object captured10;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Function captured6;
    public final Function captured7;
    public final Function captured8;
    public final Object captured9;

    public ProfileContentAdapter(Function0 onHeartbeatClick, Function0 onNavigate, Function0 onEnterPickingMode, Function0 onDeletePrompt, Function0 onAddProfile, Function0 onContentPrefsClick, Function0 onExportDiagnostics, Function0 onRefreshOrPingNow, Function0 onShowRefreshSelectionModal, ProfileViewModel viewModel, ProfilePickerViewModel profilePickerViewModel, int changed, int changed1) {
        this.variant = 0;
        this.captured0 = onHeartbeatClick;
        this.captured1 = onNavigate;
        this.captured2 = onEnterPickingMode;
        this.captured3 = onDeletePrompt;
        this.captured4 = onAddProfile;
        this.captured5 = onContentPrefsClick;
        this.captured6 = onExportDiagnostics;
        this.captured7 = onRefreshOrPingNow;
        this.captured8 = onShowRefreshSelectionModal;
        this.captured9 = viewModel;
        this.captured10 = profilePickerViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The argument order differs from the slot order: onBack goes to slot 0, and state and data go
     * to slots 1 to 5.
     */
    public ProfileContentAdapter(ChannelsState channelsState, ChannelData selectedCategory, NowProgram nowProgram, List seriesSeasons, Map seriesEpisodes, Function0 onBack, Function1 onSeasonSelected, Function1 onPlaySeriesEpisode, Function1 onFavoriteChannel, Function2 contentAfterGuide, Function1 onAddCustomSlot, int changed, int changed1) {
        this.variant = 1;
        this.captured1 = channelsState;
        this.captured2 = selectedCategory;
        this.captured3 = nowProgram;
        this.captured4 = seriesSeasons;
        this.captured5 = seriesEpisodes;
        this.captured0 = onBack;
        this.captured6 = onSeasonSelected;
        this.captured7 = onPlaySeriesEpisode;
        this.captured8 = onFavoriteChannel;
        this.captured9 = contentAfterGuide;
        this.captured10 = onAddCustomSlot;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast once before dispatch, and the integer argument is unused in both
        // branches.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // Slots 6 to 8 are declared as Function but cast to Function0 here, matching the
                // profile constructor's arguments.
                ProfileScreenKt.ProfileScreen(this.captured0, (Function0) this.captured1, (Function0) this.captured2, (Function0) this.captured3, (Function0) this.captured4, (Function0) this.captured5, (Function0) this.captured6, (Function0) this.captured7, (Function0) this.captured8, (ProfileViewModel) this.captured9, (ProfilePickerViewModel) this.captured10, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Here the same slots are cast to Function1, and slot 9 to Function2, just as the
                // channels constructor stored them.
                ChannelsScreenKt.PhoneLiveLayout((ChannelsState) this.captured1, (ChannelData) this.captured2, (NowProgram) this.captured3, (List) this.captured4, (Map) this.captured5, this.captured0, (Function1) this.captured6, (Function1) this.captured7, (Function1) this.captured8, (Function2) this.captured9, (Function1) this.captured10, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
        }
    }
}
