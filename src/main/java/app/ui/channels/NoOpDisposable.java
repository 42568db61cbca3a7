package app.ui.channels;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable result whose dispose does nothing.
 */
public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
