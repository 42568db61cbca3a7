/*
 * Runs tasks by posting them to an Android Handler, with an integer mode choosing how the handler
 * is obtained and whether a failed post is reported. Modes 0 and 1 reject null tasks and throw
 * RejectedExecutionException when the post fails; every other mode posts and ignores the result.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int mode;

    public HandlerExecutor(int mode) {
        this.mode = mode;
        // Every branch builds a handler on the main looper, so here the mode only changes how
        // execute behaves later.
        switch (mode) {
            case 3:
                handler = new Handler(Looper.getMainLooper());
                break;
            case 4:
                handler = new Handler(Looper.getMainLooper());
                break;
            default:
                handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    public HandlerExecutor(int mode, Handler handler) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // Fails fast with a NullPointerException on a null handler; other modes store the
                // argument unchecked.
                handler.getClass();
                this.handler = handler;
                break;
            default:
                this.handler = handler;
                break;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                command.getClass();
                Handler handler = this.handler;
                // post returns false when the looper is quitting, and that becomes a rejection
                // instead of a silently dropped task.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                command.getClass();
                Handler handler2 = this.handler;
                if (!handler2.post(command)) {
                    throw new RejectedExecutionException(handler2 + " is shutting down");
                }
                return;
            case 2:
                this.handler.post(command);
                return;
            case 3:
                this.handler.post(command);
                return;
            default:
                this.handler.post(command);
                return;
        }
    }
}
