/*
 * Callback for SettingsScreen that keeps every argument of one call (five click callbacks, both
 * view models and the changed flags) and, when invoked with a Composer, draws the screen again
 * with those same values.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torratro.player.ui.profile.ProfileViewModel;
import com.torratro.player.ui.settings.SettingsViewModel;

public final class SettingsContentRestarter implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final kotlin.jvm.functions.Function0 $onAboutClick;
    public final kotlin.jvm.functions.Function0 $onDefaultClick;
    public final kotlin.jvm.functions.Function0 $onHelpClick;
    public final kotlin.jvm.functions.Function0 $onParentalClick;
    public final kotlin.jvm.functions.Function0 $onPlaylistsClick;
    public final ProfileViewModel $profileViewModel;
    public final SettingsViewModel $settingsViewModel;

    /**
     * The constructor takes its arguments in the order SettingsScreen takes them, so a new screen
     * parameter needs a matching field, constructor argument and slot in invoke.
     */
    public SettingsContentRestarter(kotlin.jvm.functions.Function0 onPlaylistsClick, kotlin.jvm.functions.Function0 onParentalClick, kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function0 onAboutClick, kotlin.jvm.functions.Function0 onDefaultClick, SettingsViewModel settingsViewModel, ProfileViewModel profileViewModel, int changed) {
        this.$onPlaylistsClick = onPlaylistsClick;
        this.$onParentalClick = onParentalClick;
        this.$onHelpClick = onHelpClick;
        this.$onAboutClick = onAboutClick;
        this.$onDefaultClick = onDefaultClick;
        this.$settingsViewModel = settingsViewModel;
        this.$profileViewModel = profileViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast and null-checked; the lowest bit of $$changed is set
        // before updateChangedFlags.
        SettingsScreenKt.SettingsScreen(this.$onPlaylistsClick, this.$onParentalClick, this.$onHelpClick, this.$onAboutClick, this.$onDefaultClick, this.$settingsViewModel, this.$profileViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
