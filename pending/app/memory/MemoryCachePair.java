/*
 * Holds a MemoryCache and a WeakMemoryCache together in two final fields, passed around as one
 * value.
 */
package app.memory;

public final class MemoryCachePair {

    public final MemoryCache memoryCache;
    public final WeakMemoryCache weakCache;

    public MemoryCachePair(MemoryCache memoryCache, WeakMemoryCache weakCache) {
        this.memoryCache = memoryCache;
        this.weakCache = weakCache;
    }

}
