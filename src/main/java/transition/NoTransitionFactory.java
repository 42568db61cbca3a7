/*
 * A factory whose every transition is an instant DrawableTransition. All its instances are
 * interchangeable, because equality checks only the type.
 */
package transition;

import coil.request.ImageResult;
import coil.transition.Transition;

import coil.transition.TransitionTarget;

/** A [TransitionFactory] that does not apply a transition. */
public final class NoTransitionFactory implements TransitionFactory {

    @Override
    public Transition create(TransitionTarget target, ImageResult result) {
        return new DrawableTransition(target, result);
    }

    @Override
    public boolean equals(Object other) {
        // True for any NoTransitionFactory and false for null or any other type. This matches
        // hashCode, which is the same for every instance.
        return !(!(other instanceof NoTransitionFactory));
    }

    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }

}
