/*
 * Runs the EmojiCompat load step when mode is nonzero and does nothing when mode is 0.
 */
package app.core;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitTask implements Runnable {

    public final int mode;

    private final void placeholder() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                // endSection sits in finally, so the trace section closes even if load throws;
                // when EmojiCompat is not configured, only an empty section is recorded.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
        }
    }

    public EmojiInitTask(int i) {
        this.mode = i;
    }
}
