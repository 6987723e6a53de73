/*
 * Holds a weak reference, a raw Map of entries and a last-access time in final fields that only
 * the constructor sets.
 */
package cache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final WeakReference reference;
    public final Map entries;
    public final long lastAccess;

    public WeakCacheEntry(WeakReference reference, Map entries, long lastAccess) {
        this.reference = reference;
        this.entries = entries;
        this.lastAccess = lastAccess;
    }
}
