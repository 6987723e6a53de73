/*
 * Read handle on one cache entry. Closing it releases its hold, and removes the entry from the
 * cache once the entry is a zombie with no snapshots left.
 */
package disk.cache;

import coil.disk.DiskLruCache;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.text.Regex;

public final class DiskSnapshot implements Closeable {
    public final DiskLruCache diskCache;
    public boolean closed;
    public final DiskEntry entry;

    public DiskSnapshot(DiskLruCache diskCache, DiskEntry entry) {
        this.diskCache = diskCache;
        this.entry = entry;
    }

    @Override
    public void close() {
        // Repeated close calls return here, so each snapshot lowers snapshotCount at most once.
        if (this.closed) return;
        this.closed = true;

        DiskLruCache diskCache = this.diskCache;

        // The count change and the removal run under the cache's lock as one step.
        synchronized (diskCache) {
            --this.entry.snapshotCount;
            if (this.entry.snapshotCount == 0 && this.entry.zombie) {
                Regex regex = DiskLruCache.LEGAL_KEY_PATTERN;
                diskCache.removeEntry(this.entry);
            }
            Unit result = Unit.INSTANCE;
        }
    }
}
