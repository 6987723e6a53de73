/*
 * Builds an ImageLoader for a Context; this is the pluggable source of the shared loader.
 */
package app.drawable2;

import android.content.Context;

public interface ImageLoaderFactory {
    ImageLoader create(Context context);
}
