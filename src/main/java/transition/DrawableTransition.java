package transition;

import android.graphics.drawable.Drawable;

import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.SuccessResult;

import app.error.IllegalStateError;

import app.target.ViewTarget;

/**
 * Applies a result with no animation. The factories use it for errors, memory-cache hits and the
 * no-transition case.
 */
public final class DrawableTransition implements Transition {

    public final  ViewTarget target;

    @Override
    public void transition() {
        ViewTarget target = this.target;
        ImageResult result = this.request;
        // Only success and error results are accepted. Any other result type throws
        // IllegalStateError.
        if (result instanceof SuccessResult) {
            Drawable drawable = ((SuccessResult) result).drawable;
        } else if (result instanceof ErrorResult) {
            Drawable drawable = ((ErrorResult) result).drawable;
        } else {
            throw new IllegalStateError();
        }
    }

    public final ImageResult request;

    public DrawableTransition(ViewTarget target, ImageResult request) {
        this.target = target;
        this.request = request;
    }
}
