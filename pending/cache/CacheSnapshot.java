/*
 * Holds a StoreEntry, a raw Map of values and a long timestamp in final fields that only the
 * constructor sets.
 */
package cache;

import java.util.Map;

import store.StoreEntry;

public final class CacheSnapshot {

    public final StoreEntry entry;
    public final Map values;
    public final long timestamp;

    public CacheSnapshot(StoreEntry entry, Map values, long timestamp) {
        this.entry = entry;
        this.values = values;
        this.timestamp = timestamp;
    }

}
