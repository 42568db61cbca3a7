package app.settings;

import androidx.compose.runtime.MutableState;

/**
 * Click handler for one menu item: four labels run callbacks, any other label becomes the
 * selection.
 */
public final class SettingsItemClickHandler implements g2.a_2 {
    public final MenuItem item;
    public final g2.a_2 onAbout;
    public final g2.a_2 onHelp;
    public final g2.a_2 onParentalControl;
    public final g2.a_2 onPlaylists;
    public final MutableState selectedItem;

    public SettingsItemClickHandler(MenuItem menuItem, g2.a_2 onPlaylists, g2.a_2 onParentalControl, g2.a_2 onHelp, g2.a_2 onAbout, MutableState mutableState) {
        this.item = menuItem;
        this.onPlaylists = onPlaylists;
        this.onParentalControl = onParentalControl;
        this.onHelp = onHelp;
        this.onAbout = onAbout;
        this.selectedItem = mutableState;
    }

    @Override
    public final Object invoke() {
        String str = this.item.label;
        // Routing depends on the exact label text; renaming a label moves it to the default
        // branch.
        switch (str) {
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
                // Touches SettingsScreenKt before storing the selected label.
                int marker = SettingsScreenKt.selectionMarker;
                // Only labels outside the four handled above are stored as the selected item.
                this.selectedItem.setValue(this.item.label);
                break;
        }
        return T1.q_2.a;
    }
}
