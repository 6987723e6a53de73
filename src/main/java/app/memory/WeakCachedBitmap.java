/*
 * A cache entry that holds its Bitmap weakly, plus the identity hash, extras and size that
 * WeakMemoryCache uses for replacement checks and size ordering.
 */
package app.memory;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCachedBitmap {
    public final int identityHash;
    public final WeakReference reference;
    public final Map extras;
    public final int size;

    public WeakCachedBitmap(int identityHash, WeakReference reference, Map extras, int size) {
        this.identityHash = identityHash;
        this.reference = reference;
        this.extras = extras;
        this.size = size;
    }
}
