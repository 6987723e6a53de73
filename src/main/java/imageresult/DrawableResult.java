/*
 * Immutable result of an image load: the drawable, whether it was sampled, the coil DataSource it
 * came from, and a memory cache key string.
 */
package imageresult;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class DrawableResult {
    public final DataSource dataSource;
    public final Drawable drawable;
    public final String memoryCacheKey;
    public final boolean isSampled;

    public DrawableResult(Drawable drawable, boolean isSampled, DataSource dataSource, String memoryCacheKey) {
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
    }
}
