/*
 * Two checks: whether a requested size counts as large, and whether the cache has room.
 */
package app.imageloader;

public interface DiskCacheGate {
    boolean isLarge(eh.f_2 requestWithFallbackMaxSize);
    boolean hasRoom();
}
