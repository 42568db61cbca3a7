/*
 * Dialog click listener that keeps an activity, a version response and a coroutine scope, and on
 * every click passes them, with the dialog and button index, to
 * TorratroUpdateChecker.onUpdateConfirmed.
 */
package com.torratro.player.update;

import android.app.Activity;
import android.content.DialogInterface;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final CoroutineScope scope;
    public final Activity activity;
    public final TorratroVersionResponse version;

    public UpdateClickListener(final Activity activity,
                                final TorratroVersionResponse version,
                           final CoroutineScope scope) {
        this.scope = scope;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Arguments go in scope, activity, version order, unlike the constructor's activity,
        // version, scope; which is passed on without filtering.
        TorratroUpdateChecker.onUpdateConfirmed(this.scope, this.activity, this.version, dialog, which);
    }

}
