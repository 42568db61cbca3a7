/*
 * Replays a call to one of seventeen composables chosen by kind. These range from full screens
 * such as login, playlists, series, VOD, about and EPG to smaller pieces such as the exit dialog,
 * sleep timer menu, status pill and profile cards. Only two fields carry arguments, so their types
 * and the order they are passed in change with kind, and invoke casts them back in each branch.
 * Both constructors take kind explicitly, so the caller must pair it with matching primary and
 * secondary values or the cast fails.
 */
package app.compose.wrappers;

import app.player.ui.PlayerScreenKt;
import app.about.ui.AboutScreenKt;
import app.epg.EpgScreenKt;
import app.epg.EpgState;
import app.login.LoginScreenKt;
import app.playlists.actions.PlaylistsScreenKt;
import app.profile.ui.ProfileScreenKt;
import app.profile.ui.ProfileState;
import app.settings.SettingsScreenKt;
import app.ui.channels.ChannelsScreenKt;
import app.ui.player.VodScreenKt;
import app.devicekey.DeviceKeyScreenKt;
import app.devicekey.DevicePhase;
import parental.ParentalControlsScreenKt;
import series.FractionSizer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.torratro.player.data.api.ContinueWatchingData;
import com.torratro.player.ui.about.AboutViewModel;
import com.torratro.player.ui.epg.EpgViewModel;
import com.torratro.player.ui.login.LoginViewModel;
import com.torratro.player.ui.parental.ParentalViewModel;
import com.torratro.player.ui.playlists.PlaylistsViewModel;
import com.torratro.player.ui.series.SeriesViewModel;
import com.torratro.player.ui.vod.VodViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRouteWrapper implements Function2 {
    // Selects which composable this wrapper calls
    public final int kind;
    /**
     * Type per kind: ContinueWatchingData (0), Function0 (1), a view model for 2, 3, 5, 12 and 15,
     * Function1 (4, 7, 11), Function2 (6), String (8, 13), ProfileState (9, 10), DevicePhase (14),
     * and EpgState for the default branch.
     */
    public final Object primary;
    /**
     * Type per kind: Function0 for 0 to 6, 9, 12 and 15, a view model for 7, 11 and the default
     * branch, Function1 for 8, String for 10 and 14, and Modifier for 13.
     */
    public final Object secondary;
    public final int flags;

    public ComposableRouteWrapper(int flags, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    /**
     * The two constructors differ in parameter order, and this one requires secondary to be a
     * Function0.
     */
    public ComposableRouteWrapper(Function0 secondary, Object primary, int flags, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Kinds 1 to 6, 12 and 15 pass secondary as the first argument and primary second; all
        // other kinds pass primary first. Every branch sets bit 0 of flags before
        // updateChangedFlags; for example, 4 becomes 5.
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                HomeScreenKt.ContinueWatchingCard((ContinueWatchingData)this.primary, (Function0)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // ExitDialog receives secondary first and primary second, both as Function0, so
                // swapping them at construction swaps the two callbacks.
                HomeScreenKt.ExitDialog((Function0)this.secondary, (Function0)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 2: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                LoginScreenKt.LoginScreen((Function0)this.secondary, (LoginViewModel)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 3: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                ParentalControlsScreenKt.ParentalControlsScreen((Function0)this.secondary, (ParentalViewModel)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 4: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                PlayerScreenKt.SleepTimerMenu((Function0)this.secondary, (Function1)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 5: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                PlaylistsScreenKt.PlaylistsScreen((Function0)this.secondary, (PlaylistsViewModel)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 6: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                ProfileScreenKt.AddProfileDialog((Function0)this.secondary, (Function2)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 7: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Kinds 7 and 11 pass a Function1 from primary first and the view model from
                // secondary second, which is the reverse of the screen kinds 2, 3, 5, 12 and 15.
                FractionSizer.SeriesScreen((Function1)this.primary, (SeriesViewModel)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 8: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SettingsScreenKt.serverPanel((String)this.primary, (Function1)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 9: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SettingsScreenKt.profileCenterCard((ProfileState)this.primary, (Function0)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 10: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                SettingsScreenKt.profileInfoCards((ProfileState)this.primary, (String)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 11: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                VodScreenKt.VodScreen((Function1)this.primary, (VodViewModel)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 12: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                AboutScreenKt.AboutScreen((Function0)this.secondary, (AboutViewModel)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 13: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                ChannelsScreenKt.EmbeddedChannelPlayer((String)this.primary, (Modifier)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 14: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                DeviceKeyScreenKt.StatusPill((DevicePhase)this.primary, (String)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 15: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                EpgScreenKt.EpgScreen((Function0)this.secondary, (EpgViewModel)this.primary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 15, including negative values, lands here and expects an
            // EpgState in primary and an EpgViewModel in secondary.
            default: {
                Composer c = (Composer) arg0;
                ((Integer) arg1).intValue();
                EpgScreenKt.EpgContent((EpgState)this.primary, (EpgViewModel)this.secondary, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
