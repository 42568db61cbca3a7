package com.torratro.player.update;

import android.app.Activity;
import android.content.DialogInterface;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final CoroutineScope checker;
    public final Activity activity;
    public final TorratroVersionResponse version;

    public UpdateClickListener(final Activity $activity,
                                final TorratroVersionResponse $version,
                           final CoroutineScope checker) {
        this.checker = checker;
        this.activity = $activity;
        this.version = $version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int _id) {
        TorratroUpdateChecker.onUpdateConfirmed(this.checker, this.activity, this.version, dialog, _id);
    }

}
