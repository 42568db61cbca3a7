package transition;

import android.graphics.drawable.Drawable;

import app.display.Precision;
import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.SuccessResult;

import app.error.IllegalStateError;

import app.target.ViewTarget;

import app.drawable.CrossFadeDrawable;

public final class TimedTransition implements Transition {

    public final boolean crossFade;

    public final int duration;

    public final ImageResult placeholder;

    public final  ViewTarget target;

    @Override
    public void transition() {
        ImageResult result = placeholder;
        Drawable drawable = result.getDrawable();
        Precision precision = result.getRequest().precision;
        boolean isSuccess = result instanceof SuccessResult;
        // Fading starts for every non-success result and for successes whose placeholder was not
        // cached.
        boolean fadeStart = !isSuccess || !((SuccessResult) result).isPlaceholderCached;

        new CrossFadeDrawable(
                drawable,
                precision,
                duration,
                fadeStart,
                crossFade
        );

        // Any result that is neither a success nor an error throws, after the drawable has been
        // built.
        if (!isSuccess && !(result instanceof ErrorResult)) {
            throw new IllegalStateError();
        }
    }

    public TimedTransition(ViewTarget target, ImageResult placeholder, int duration, boolean crossFade) {
        this.target = target;
        this.placeholder = placeholder;
        this.duration = duration;
        this.crossFade = crossFade;
        // Zero and negative durations are rejected here as well as in the factory.
        if (duration <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }
}
