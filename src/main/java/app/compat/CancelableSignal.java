/*
 * Cancels at most once, forwarding the cancel to the attached platform signal and then waking
 * threads waiting on this object.
 */
package app.compat;

import android.os.CancellationSignal;

public final class CancelableSignal {
    public CancellationSignal signal;
    public boolean canceled;

    public final void cancel() {
        CancellationSignal signalToCancel;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            // The signal is read under the lock but cancelled outside it, so its callbacks never
            // run while this monitor is held.
            signalToCancel = signal;
        }
        if (signalToCancel != null) {
            try {
                signalToCancel.cancel();
            } catch (Throwable e) {
                // Waiters are woken even when the platform cancel throws, before the error is
                // rethrown.
                synchronized (this) {
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            notifyAll();
        }
    }
}
