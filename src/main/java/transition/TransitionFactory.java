package transition;

import app.imagerequest.ImageResult;

import app.target.ViewTarget;

/** A factory that creates [Transition]s. */
public interface TransitionFactory {

    /** A [TransitionFactory] that does not apply a transition. */
    public static final NoTransitionFactory NONE = new NoTransitionFactory();

    /** Create a new [Transition]. */
    Transition create( ViewTarget target, ImageResult result);
}
