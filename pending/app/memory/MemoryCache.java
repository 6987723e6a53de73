package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

/**
 * Contains a cache of recently loaded images.
 */
public interface MemoryCache {

    /**
     * Returns the cached {@link CacheResult} for {@code key}.
     */
    CacheResult get(MemoryCache$Key key);

    /**
     * Put a value in the cache for {@code key}.
     */
    void put(MemoryCache$Key key, Bitmap bitmap, Map extras);

    /**
     * Called with a trim level. How much each level evicts is left to the implementation.
     */
    void trimMemory(int level);


}
