/*
 * Settings are fixed at construction: crossFade is always false and durationMillis must be above
 * 0. Equality and hashing use both fields, so any two factories with the same duration are equal.
 * Each create call builds a fresh transition for the given target and result.
 */
package transition;

import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;

import coil.transition.TransitionTarget;

/** A [TransitionFactory] that uses a timed transition unless the result came from the memory cache. */
public final class DurationTransitionFactory implements TransitionFactory {

    public final boolean crossFade;
    public final int durationMillis;

    @Override
    public Transition create(TransitionTarget target, ImageResult result) {
        // Any result that is not a success, an error included, gets the instant transition
        // whatever the duration.
        if (!(result instanceof SuccessResult)) {
            return new DrawableTransition(
                    target,
                    result
            );
        }
        DataSource dataSource = ((SuccessResult) result).getDataSource();
        // For example, a success served from the memory cache shows at once. One from any other
        // data source, such as DISK or NETWORK, fades over durationMillis.
        return dataSource == DataSource.MEMORY_CACHE
                ? new DrawableTransition(target, result)
                : new TimedTransition(target, result, durationMillis, crossFade);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DurationTransitionFactory)) {
            return false;
        }
        return durationMillis == ((DurationTransitionFactory) other).durationMillis && crossFade == ((DurationTransitionFactory) other).crossFade;
    }
    @Override
    public int hashCode() {
        // For example, duration 300 with crossFade false gives 300 * 31 + Boolean.hashCode(false)
        // = 9300 + 1237 = 10537.
        return durationMillis * 31 + Boolean.hashCode(crossFade);
    }
    public DurationTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        this.crossFade = false;
        // The field is assigned before this check, but a value of 0 or less still throws, so no
        // such instance is returned. For example, a duration of 0 fails here.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }
}
