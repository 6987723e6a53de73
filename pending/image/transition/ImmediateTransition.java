package image.transition;

import kotlin.NoWhenBranchMatchedException;

import result.ErrorResult;
import app.image.cache.ImageEngine;
import result.SuccessResult;

import target.Target;

/**
 * A [Transition] that does not animate between the [start] and [end] drawables.
 *
 * @param target The transition's target.
 * @param result The value that will be used to set the new drawable on the target at the end of the transition.
 */
public final class ImmediateTransition implements Transition {
    public final TransitionTarget target;
    public final ImageEngine result;

    public ImmediateTransition(TransitionTarget target, ImageEngine result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void transition() {
        ImageEngine result = this.result;
        // The result's own image is passed through unchanged, including a null image.
        boolean isSuccess = result instanceof SuccessResult;
        Target target = this.target;
        if (isSuccess) {
            target.onSuccess(((SuccessResult) result).image);
            return;
        }
        // Only success and error results are handled; any other type throws.
        if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        target.onError(((ErrorResult) result).image);
    }
}
