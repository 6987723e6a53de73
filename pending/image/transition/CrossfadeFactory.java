package image.transition;

import coil3.decode.DataSource;

import app.image.cache.ImageEngine;
import result.SuccessResult;

/**
 * A factory that returns a [CrossfadeTransition] for any [SuccessResult] with a data source other
 * than [DataSource.MEMORY_CACHE].
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
public final class CrossfadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Validated after assignment, so a non-positive duration throws before any transition can
        // be created with it.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(TransitionTarget target, ImageEngine result) {
        // Error results never animate; only successes not served from the memory cache crossfade.
        if (!(result instanceof SuccessResult)) {
            return new ImmediateTransition(target, result);
        }
        // A memory cache hit is shown immediately, since the image is available without waiting.
        if (((SuccessResult) result).dataSource == DataSource.MEMORY_CACHE) {
            return new ImmediateTransition(target, result);
        }
        return new CrossfadeTransition(target, result, durationMillis);
    }
}
