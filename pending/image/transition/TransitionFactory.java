package image.transition;

import app.image.cache.ImageEngine;

/**
 * Use this class to animate transitions between the start image and the image contained in an [ImageEngine].
 */
public interface TransitionFactory {
    /**
     * Shared default used when no animation is wanted; it holds no state.
     */
    ImmediateFactory DEFAULT = new ImmediateFactory();

    /**
     * Return a [Transition] for the [target] and [result].
     */
    Transition create(TransitionTarget target, ImageEngine result);
}
