package app.playlists.actions;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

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
    public final Function4 onSubmitFull;
    public final Function2 onSubmitShort;
    public final MutableIntState selectedTab;
    public final MutableState nameState;
    public final MutableState urlState;
    public final MutableState titleState;
    public final MutableState thirdState;
    public final MutableState otherState;

    public SubmitPlaylistAction(Function4 indexedItemContent, Function2 composableContent, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.onSubmitFull = indexedItemContent;
        this.onSubmitShort = composableContent;
        this.selectedTab = mutableIntState;
        this.nameState = mutableState;
        this.urlState = mutableState2;
        this.titleState = mutableState3;
        this.thirdState = mutableState4;
        this.otherState = mutableState5;
    }

    @Override
    public final Object invoke() {
        // The first tab needs two non-blank fields, the second tab only one.
        if (this.selectedTab.getIntValue() == 0) {
            // Name and url must both be non-blank; title and the third field may be blank and pass
            // through as they are.
            if (!StringsKt.isBlank((String) ((State) this.nameState).getValue()) && !StringsKt.isBlank((String) ((State) this.urlState).getValue())) {
                String str = (String) ((State) this.titleState).getValue();
                String str2 = (String) ((State) this.nameState).getValue();
                String str3 = (String) ((State) this.urlState).getValue();
                String str4 = (String) ((State) this.thirdState).getValue();
                // The argument order is title, name, url, third, and it must match what
                // onSubmitFull expects.
                this.onSubmitFull.invoke(str, str2, str3, str4);
            }
        } else if (!StringsKt.isBlank((String) ((State) this.otherState).getValue())) {
            String str5 = (String) ((State) this.titleState).getValue();
            String str6 = (String) ((State) this.otherState).getValue();
            // Any tab index other than 0 takes this short path, which sends only the title and the
            // other field.
            this.onSubmitShort.invoke(str5, str6);
        }
        return Unit.INSTANCE;
    }
}
