/*
 * Builds a CrossfadeDrawable that fades from the target's current drawable to the result's
 * drawable over the given duration, then hands it to onSuccess or onError. The duration must be
 * above 0, which the constructor enforces.
 */
package transition;

import android.graphics.drawable.Drawable;

import coil.size.Scale;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;

import kotlin.NoWhenBranchMatchedException;

import coil.transition.TransitionTarget;

import coil.drawable.CrossfadeDrawable;

public final class TimedTransition implements Transition {

    public final boolean crossFade;

    public final int duration;

    public final ImageResult result;

    public final  TransitionTarget target;

    @Override
    public void transition() {
        Drawable drawable = result.getDrawable();
        // The scale comes from the request that produced this result.
        Scale scale = result.getRequest().getScale();
        boolean isSuccess = result instanceof SuccessResult;
        // Short-circuiting means the cast runs only for a success. fadeStart is true for errors
        // and for successes whose placeholder was not cached; for example, a success with a cached
        // placeholder gives false.
        boolean fadeStart = !isSuccess || !((SuccessResult) result).isPlaceholderCached();

        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(
                target.getDrawable(),
                drawable,
                scale,
                duration,
                fadeStart,
                crossFade
        );

        // This type check comes after the drawable is built, so an unknown result type still
        // creates a CrossfadeDrawable before the throw.
        if (!isSuccess && !(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        if (isSuccess) {
            target.onSuccess(crossfadeDrawable);
        } else {
            target.onError(crossfadeDrawable);
        }
    }

    public TimedTransition(TransitionTarget target, ImageResult result, int duration, boolean crossFade) {
        this.target = target;
        this.result = result;
        this.duration = duration;
        this.crossFade = crossFade;
        // The fields are assigned first, but a duration of 0 or less throws, so no such transition
        // is returned.
        if (duration <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }
}
