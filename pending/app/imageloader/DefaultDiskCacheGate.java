/*
 * Answers two checks for an image disk cache: whether its directory holds fewer than 800 entries,
 * and whether a size exceeds 100 pixels on both sides. hasRoom keeps its answer in CacheState
 * fields guarded by CacheState.lock.
 */
package app.imageloader;

import android.os.SystemClock;

public final class DefaultDiskCacheGate implements DiskCacheGate {
    // Re-counts the cache directory after 30 calls or 30 seconds, whichever comes first.
    @Override
    public final boolean hasRoom() {
        synchronized (CacheState.lock) {
            int count = CacheState.checkCount;
            CacheState.checkCount = count + 1;
            // checkCount is read before the increment, so after a recount the 31st call triggers
            // the next one.
            if (count >= 30 || SystemClock.uptimeMillis() > CacheState.lastCheck + 30000) {
                CacheState.checkCount = 0;
                CacheState.lastCheck = SystemClock.uptimeMillis();
                String[] files = CacheState.cacheDir.list();
                // A null listing counts as empty, so room is reported.
                if (files == null) {
                    files = new String[0];
                }
                CacheState.roomAvailable = files.length < 800;
            }
            return CacheState.roomAvailable;
        }
    }
    // A dimension that is not given in pixels counts as unbounded.
    @Override
    public final boolean isLarge(eh.f_2 size) {
        eh.c_2 width = size.a;
        int w = width instanceof eh.a_2 ? ((eh.a_2) width).a : Integer.MAX_VALUE;
        eh.c_2 height = size.b;
        int h = height instanceof eh.a_2 ? ((eh.a_2) height).a : Integer.MAX_VALUE;
        // E.g. 200 by a non-pixel height gives true; 200 by 80 gives false.
        return w > 100 && h > 100;
    }
}
