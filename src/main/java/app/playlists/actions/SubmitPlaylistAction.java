package app.playlists.actions;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Values are read from state when clicked, not when constructed; blank required input does nothing
 * and still returns.
 */
public final class SubmitPlaylistAction implements Function0 {
    public final Function4 onAddXtream;
    public final Function2 onAddM3u;
    public final MutableIntState selectedTab;
    public final MutableState serverState;
    public final MutableState usernameState;
    public final MutableState nameState;
    public final MutableState passwordState;
    public final MutableState m3uUrlState;

    public SubmitPlaylistAction(Function4 onAddXtream, Function2 onAddM3u, MutableIntState selectedTab, MutableState serverState, MutableState usernameState, MutableState nameState, MutableState passwordState, MutableState m3uUrlState) {
        this.onAddXtream = onAddXtream;
        this.onAddM3u = onAddM3u;
        this.selectedTab = selectedTab;
        this.serverState = serverState;
        this.usernameState = usernameState;
        this.nameState = nameState;
        this.passwordState = passwordState;
        this.m3uUrlState = m3uUrlState;
    }

    @Override
    public final Object invoke() {
        // The first tab needs two non-blank fields, the second tab only one.
        if (this.selectedTab.getIntValue() == 0) {
            // Server and username must both be non-blank; name and password may be blank and pass
            // through as they are.
            if (!StringsKt.isBlank((String) this.serverState.getValue()) && !StringsKt.isBlank((String) this.usernameState.getValue())) {
                String name = (String) this.nameState.getValue();
                String server = (String) this.serverState.getValue();
                String username = (String) this.usernameState.getValue();
                String password = (String) this.passwordState.getValue();
                // The argument order is name, server, username, password, and it must match what
                // onAddXtream expects.
                this.onAddXtream.invoke(name, server, username, password);
            }
        } else if (!StringsKt.isBlank((String) this.m3uUrlState.getValue())) {
            String name = (String) this.nameState.getValue();
            String m3uUrl = (String) this.m3uUrlState.getValue();
            // Any tab index other than 0 takes this short path, which sends only the name and the
            // M3U url.
            this.onAddM3u.invoke(name, m3uUrl);
        }
        return Unit.INSTANCE;
    }
}
