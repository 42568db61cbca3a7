package transition;

import coil.request.ImageResult;
import coil.transition.Transition;

import coil.transition.TransitionTarget;

/** A factory that creates [Transition]s. */
public interface TransitionFactory {

    /** A [TransitionFactory] that does not apply a transition. */
    public static final NoTransitionFactory NONE = new NoTransitionFactory();

    /** Create a new [Transition]. */
    Transition create( TransitionTarget target, ImageResult result);
}
