/*
 * Click handler for one settings menu entry that picks its action by the entry's label text.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

public final class SettingsItemClickHandler implements kotlin.jvm.functions.Function0 {
    public final MenuItem item;
    public final kotlin.jvm.functions.Function0 onAbout;
    public final kotlin.jvm.functions.Function0 onHelp;
    public final kotlin.jvm.functions.Function0 onParentalControl;
    public final kotlin.jvm.functions.Function0 onPlaylists;
    public final MutableState selectedItem;

    public SettingsItemClickHandler(MenuItem menuItem, kotlin.jvm.functions.Function0 onPlaylists, kotlin.jvm.functions.Function0 onParentalControl, kotlin.jvm.functions.Function0 onHelp, kotlin.jvm.functions.Function0 onAbout, MutableState mutableState) {
        this.item = menuItem;
        this.onPlaylists = onPlaylists;
        this.onParentalControl = onParentalControl;
        this.onHelp = onHelp;
        this.onAbout = onAbout;
        this.selectedItem = mutableState;
    }

    @Override
    public final Object invoke() {
        // Labels are matched exactly and case-sensitively, and a null label throws
        // NullPointerException in the switch.
        String str = this.item.getLabel();
        switch (str) {
            // "Ajutor", "Control parental", "Despre" and "Playlisturi" call onHelp,
            // onParentalControl, onAbout and onPlaylists, and they leave selectedItem unchanged.
            case "Ajutor":
                this.onHelp.invoke();
                break;
            case "Control parental":
                this.onParentalControl.invoke();
                break;
            case "Despre":
                this.onAbout.invoke();
                break;
            case "Playlisturi":
                this.onPlaylists.invoke();
                break;
            default:
                // Any other label becomes the selection by being written to the shared
                // MutableState, so composables that read that state see the new value on their
                // next recomposition.
                this.selectedItem.setValue(this.item.getLabel());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
