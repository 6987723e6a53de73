package image.transition;

import app.image.cache.ImageEngine;

/** A no-op factory that returns an [ImmediateTransition]. */
public final class ImmediateFactory implements TransitionFactory {
    @Override
    public final Transition create(TransitionTarget target, ImageEngine result) {
        // Ignores the result type; every result is applied without animation.
        return new ImmediateTransition(target, result);
    }
}
