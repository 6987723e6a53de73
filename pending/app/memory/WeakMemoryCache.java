/*
 * Keeps weakly referenced images per key, each key holding a list ordered largest or newest first.
 * put stores Bitmaps as WeakCachedBitmap entries ordered by descending size; putTimed stores
 * PaintableImage values as WeakCacheEntry items ordered by descending time. Both share the entries
 * map and putCount, and after enough puts they run removeCleared or cleanPeriodically to drop
 * collected referents and any keys left with none. Both put methods synchronize on the instance
 * and do their cleanup inside that lock.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import app.drawable2.PaintableImage;

import cache.CacheKey;
import cache.WeakCacheEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * A memory cache for raw {@link Bitmap}s that does not depend on strong references.
 */
public final class WeakMemoryCache {
    /**
     * Each key maps to an ArrayList of weak entries; a key is removed once its list has no live
     * referent.
     */
    public final LinkedHashMap entries; // preserve put order
    /**
     * Puts since the last cleanup; both cleanup methods reset it to 0.
     */
    public int putCount;

    public WeakMemoryCache(int kind) {
        entries = new LinkedHashMap();
    }

    /**
     * Iterates across every list in every entry and checks if each weak reference is still valid.
     */
    public void removeCleared() {
        Iterator<Map.Entry<MemoryCache$Key, ArrayList<WeakCachedBitmap>>> it;
        Map.Entry<MemoryCache$Key, ArrayList<WeakCachedBitmap>> entry;
        ArrayList<WeakCachedBitmap> list;
        putCount = 0;
        for (it = entries.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            list = entry.getValue();
            if (list.size() > 1) {
                // Example: [A cleared, B, C cleared] checks index 0 and removes A, checks index 0
                // again and keeps B, then checks index 1 and removes C, leaving [B].
                for (int i = 0, removed = 0, len = list.size(); i < len; i++) {
                    // indices shift left as cleared entries are removed
                    if ((list.get(i - removed)).reference.get() == null) {
                        list.remove(i - removed);
                        removed++;
                    }
                }
                if (list.isEmpty()) {
                    it.remove();
                }
            } else {
                // With zero or one entry, the key is dropped when the list is empty, the entry or
                // its reference is null, or the referent was collected.
                WeakCachedBitmap cachedBitmap = CollectionsKt.firstOrNull(list);
                final Bitmap reference = cachedBitmap != null && cachedBitmap.reference != null
                        ? (Bitmap) cachedBitmap.reference.get()
                        : null;
                if (reference == null) {
                    it.remove();
                }
            }
        }
    }

    public void cleanPeriodically() {
        // Checked before incrementing: at 10 this call cleans and resets the count to 0, so
        // cleanup runs on every eleventh call.
        if (putCount++ >= 10) {
            putCount = 0;
            Iterator<Map.Entry<MemoryCache$Key, ArrayList<WeakCacheEntry>>> it;
            Map.Entry<MemoryCache$Key, ArrayList<WeakCacheEntry>> entry;
            ArrayList<WeakCacheEntry> list;
            for (it = entries.entrySet().iterator(); it.hasNext(); ) {
                entry = it.next();
                list = entry.getValue();
                if (list.size() > 1) {
                    for (int i = 0, removed = 0, len = list.size(); i < len; i++) {
                        // indices shift left as cleared entries are removed
                        if ((list.get(i - removed)).reference.get() == null) {
                            list.remove(i - removed);
                            removed++;
                        }
                    }
                    if (list.isEmpty()) {
                        it.remove();
                    }
                } else {
                    WeakCacheEntry cachedBitmap = CollectionsKt.firstOrNull(list);
                    final PaintableImage reference = cachedBitmap != null && cachedBitmap.reference != null
                            ? (PaintableImage) cachedBitmap.reference.get()
                            : null;
                    if (reference == null) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Put a raw {@code bitmap} in the cache for key {@code key}.
     *
     * @param key    The key of the non-null {@code bitmap}.
     */
    synchronized public void put(
            MemoryCache$Key key,
            Bitmap bitmap,
            Map extras,
            int size_) {
        ArrayList<WeakCachedBitmap> list = (ArrayList<WeakCachedBitmap>) entries.get(key);

        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        // Because the identity hash is checked first, the replace test below skips the
        // weak-reference lookup for entries holding other bitmaps.
        final int bmHash = System.identityHashCode(bitmap);
        WeakCachedBitmap newEntry = new WeakCachedBitmap(
                bmHash,
                new WeakReference(bitmap),
                extras,
                size_
        );
        // keep the list sorted by descending size
        boolean placed = false;
        // The entry goes before the first entry whose size is not larger, e.g. sizes [300, 200,
        // 100] with a new 200 give [300, new, 200, 100], or the old 200 is replaced if it holds
        // this same bitmap.
        for (int i = 0, len = list.size(); i < len; i++) {
            WeakCachedBitmap index = (WeakCachedBitmap) list.get(i);
            if (size_ >= index.size) {
                if (index.identityHash == bmHash && index.reference.get() == bitmap) {
                    list.set(i, newEntry);
                } else {
                    list.add(i, newEntry);
                }
                placed = true;
                break;
            }
        }
        if (!placed) {
            list.add(newEntry);
        }

        // Same counter rule as cleanPeriodically: with putCount already at 10, removeCleared runs
        // and resets it.
        if (putCount++ >= 10) removeCleared();
    }

    /**
     * Put or update to ensure sorted order, and clean only once.
     */
    synchronized public void putTimed(final CacheKey key, final PaintableImage stream, final Map extras, final long time) {
        ArrayList<WeakCacheEntry> arrayList = (ArrayList<WeakCacheEntry>) entries.get(key);

        if (arrayList == null) {
            arrayList = new ArrayList<>();
            entries.put(key, arrayList);
        }
        final WeakCacheEntry entry = new WeakCacheEntry(new WeakReference<>(stream), extras, time);
        // Ordered by descending time instead of size: the entry goes before the first one with
        // lastAccess not greater than time, replacing it if it refers to the same stream.
        if (!arrayList.isEmpty()) {
            boolean placed = false;
            for (int i = 0, len = arrayList.size(); i < len; i++) {
                final WeakCacheEntry index = arrayList.get(i);
                if (time >= index.lastAccess) {
                    if (index.reference.get() == stream) arrayList.set(i, entry);
                    else arrayList.add(i, entry);
                    placed = true;
                    break;
                }
            }
            if (!placed) arrayList.add(entry);
        } else arrayList.add(entry);

        cleanPeriodically();
    }
}
