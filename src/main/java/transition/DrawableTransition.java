/*
 * A transition that hands an image result's final drawable straight to its target, with no
 * animation. A success goes to onSuccess and an error to onError.
 */
package transition;

import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;

import kotlin.NoWhenBranchMatchedException;

import coil.transition.TransitionTarget;

public final class DrawableTransition implements Transition {

    /**
     * The view that receives the drawable; it is set once and never replaced.
     */
    public final  TransitionTarget target;

    @Override
    public void transition() {
        // Only success and error results are accepted. Any other result type throws
        // NoWhenBranchMatchedException.
        if (result instanceof SuccessResult) {
            // A success's drawable is passed as is. For an error, getDrawable may be null, and
            // onError receives that null.
            Drawable drawable = ((SuccessResult) result).getDrawable();
            target.onSuccess(drawable);
        } else if (result instanceof ErrorResult) {
            Drawable drawable = ((ErrorResult) result).getDrawable();
            target.onError(drawable);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Must be a success or an error result for transition to complete.
     */
    public final ImageResult result;

    /**
     * Neither argument is checked here. For example, a null result fails both instanceof tests and
     * reaches the throw in transition.
     */
    public DrawableTransition(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }
}
