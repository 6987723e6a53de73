package image.transition;

import android.graphics.drawable.Drawable;

import coil3.size.Scale;

import crossfade.TransitionParameters;

import image.Image;
import image.ImageUtils;

import kotlin.NoWhenBranchMatchedException;

import result.ErrorResult;
import app.image.cache.ImageEngine;
import result.SuccessResult;

/**
 * A [Transition] that crossfades between the [start] and [end] drawables over [durationMillis].
 *
 * @param target The transition's target.
 * @param result The value that will be used to set the new drawable on the target at the end of the transition.
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
public final class CrossfadeTransition implements Transition {
    public final TransitionTarget target;
    public final ImageEngine result;
    public final int durationMillis;

    public CrossfadeTransition(TransitionTarget target, ImageEngine result, int durationMillis) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        // Same rule as the factory, repeated so direct construction cannot bypass it.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void transition() {
        TransitionTarget target = this.target;
        Drawable start = target.drawable();
        ImageEngine result = this.result;
        Image image = result.getImage();
        // With no image, the end drawable is null and the crossfade fades out the start drawable.
        Drawable end = image != null ? ImageUtils.toDrawable(image, target.view().getResources()) : null;
        Scale scale = result.getRequest().scale;
        boolean isSuccess = result instanceof SuccessResult;
        // Exact intrinsic size is preferred unless the placeholder came from the memory cache.
        boolean preferExactIntrinsicSize = !isSuccess || !((SuccessResult) result).isPlaceholderCached;
        int durationMillis = this.durationMillis;
        TransitionParameters crossfade = new TransitionParameters(start, end, scale, durationMillis, preferExactIntrinsicSize);
        // Successes and errors both receive the same crossfade image, only the callback differs.
        if (isSuccess) {
            target.onSuccess(ImageUtils.asImage(crossfade));
            return;
        }
        // Any result that is neither success nor error is rejected rather than silently ignored.
        if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        target.onError(ImageUtils.asImage(crossfade));
    }
}
