package app.ui.channels;

import androidx.compose.runtime.MutableState;

import app.ui.sidebar.LayoutMode;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action that writes to one shared MutableState, with the mode fixed at construction
 * choosing what to write. Mode 0 writes true, 1 writes null, 2 moves to the next LayoutMode, 3
 * flips a Boolean, and any other mode writes false.
 */
public final class ToggleStateAction implements Function0 {
    public final MutableState state;
    public final int mode;

    public ToggleStateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.mode) {
            case 0: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                state.setValue(null);
                return unit;
            }
            case 2: {
                // Mode 2 needs the state to hold a LayoutMode; for example with three entries,
                // ordinal 2 gives (2 + 1) % 3 = 0, the first entry.
                EnumEntries entries = LayoutMode.getEntries();
                // advance to the next mode, wrapping around after the last one
                state.setValue((LayoutMode) entries.get((((LayoutMode) state.getValue()).ordinal() + 1) % entries.size()));
                return unit;
            }
            case 3: {
                // Mode 3 needs a non-null Boolean in the state, since it reads the current value
                // to invert it.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
