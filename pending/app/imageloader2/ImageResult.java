/*
 * Abstract result of an image load that exposes the drawable and the request that produced it.
 */
package app.imageloader2;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getRequest();
}
