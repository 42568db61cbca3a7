/*
 * Composable restart callback that re-invokes one of two item composables with the arguments it
 * captured. Variant 0 calls PlaylistsScreenKt.PlaylistItem with a playlist and three callbacks.
 * Variant 1 calls SeriesDetailScreenKt.wideSeriesHeader with series data, a selection state and
 * two callbacks. Each constructor fixes variant and fills the shared fields, and invoke casts them
 * back to match.
 */
package app.playlists.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.series.SeriesDetailScreenKt;
import app.selection.SeriesSelectionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.torratro.player.data.SavedPlaylist;
import com.torratro.player.data.api.SeriesData;

/** Restarts either a playlist row (variant 0) or a series header (variant 1) on recomposition. */
public final class ItemContentLambda implements Function2 {
    public final int variant;
    public final Object item;
    public final boolean active;
    public final Function0 onSelect;
    public final Function0 onDelete;
    /**
     * Holds a Function0 in variant 0 and a SeriesSelectionState in variant 1, so its cast depends
     * on variant.
     */
    public final Object onEdit;
    public final int changed;

    public ItemContentLambda(SavedPlaylist savedPlaylist, boolean active, Function0 onSelect, Function0 onDelete, Function0 callback, int i) {
        this.variant = 0;
        this.item = savedPlaylist;
        this.active = active;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = callback;
        this.changed = i;
    }

    /**
     * The fields are filled in a different order from the first constructor: the selection state
     * goes to onEdit, and the two callbacks go to onSelect and onDelete in that order, which
     * matches wideSeriesHeader's parameter order.
     */
    public ItemContentLambda(SeriesData seriesData, boolean active, SeriesSelectionState seriesSelectionState, Function0 callback, Function0 callback2, int i) {
        this.variant = 1;
        this.item = seriesData;
        this.active = active;
        this.onEdit = seriesSelectionState;
        this.onSelect = callback;
        this.onDelete = callback2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                // The integer argument is read but not used; instead, the saved changed mask, with
                // its lowest bit set, goes through updateChangedFlags.
                PlaylistsScreenKt.PlaylistItem((SavedPlaylist) this.item, this.active, this.onSelect, this.onDelete, (Function0) this.onEdit, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // default catches every variant other than 0, though the constructors only ever set 0
            // or 1.
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                SeriesDetailScreenKt.wideSeriesHeader((SeriesData) this.item, this.active, (SeriesSelectionState) this.onEdit, this.onSelect, this.onDelete, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
