/*
 * Restarts one of five text-taking composables when their recompose scope re-runs. The index
 * chooses the target, the text and saved flags are captured at construction, and invoke replays
 * the call with the composer it is given. Indices 0 to 3 map to fixed targets; any other index
 * reaches errorBlock.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.channels.ChannelsScreenKt;
import app.settings.SettingsScreenKt;
import ui.search.SearchScreenKt;

public final class ComposableRecomposeUpdater implements Function2 {
    public final int index;
    public final String text;
    public final int flags;

    public ComposableRecomposeUpdater(String title, int rebuildFlags, int index) {
        this.index = index;
        this.text = title;
        this.flags = rebuildFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int switchIndex = this.index;
        // The incoming changed argument is cast to Integer but its value is not read; the stored
        // flags drive the call instead. An argument that is not an Integer throws
        // ClassCastException.
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (switchIndex) {
            case 0: {
                // ORing in 1 sets the lowest bit, which the Compose runtime reads as a force flag,
                // and updateChangedFlags adapts the mask for a restart, so the replayed call
                // recomposes instead of skipping. Example: stored flags 6 become 7 before the
                // update.
                int combined = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(combined);
                HomeScreenKt.ContentSectionHeader(this.text, c, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int combined = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(combined);
                SearchScreenKt.sectionHeader(this.text, c, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int combined = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(combined);
                SearchScreenKt.noResultsHint(this.text, c, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int combined = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(combined);
                SettingsScreenKt.SectionTitle(this.text, c, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int combined = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(combined);
                ChannelsScreenKt.errorBlock(this.text, c, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
