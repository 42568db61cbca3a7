/*
 * Resume point for SettingsViewModel.loadIptvAccount: when resumed, it stores the result and calls
 * that method again with itself as the continuation.
 */
package app.settings;

import com.torratro.player.ui.settings.SettingsViewModel;

public final class LoadAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SettingsViewModel savedModel;
    public String savedText;
    public Object result;
    public int label;
    public final SettingsViewModel model;

    public LoadAccountContinuation(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and null is passed for the three other
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadIptvAccount(null, null, null, this);
    }
}
