package disk.cache;

import coil.disk.DiskLruCache;
import okio.Path;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Tracks the two value files of one cache key, plus its edit and snapshot state.
 */
public final class DiskEntry {
    public final DiskLruCache diskCache;
    public final String key;

    public final long[] lengths;

    /** Clean and dirty (.tmp) files of this entry. */
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public boolean readable;

    public DiskEditor currentEditor;

    /** The number of snapshots currently held for this entry. */
    public int snapshotCount;

    public boolean zombie;

    public DiskEntry(DiskLruCache diskCache, String key) {
        this.diskCache = diskCache;
        this.key = key;
        // Every entry has exactly two values, index 0 and 1.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);

        // Re-use the same builder for each file name.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // For key "abc", truncateTo is 4, giving "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            cleanFiles.add(this.diskCache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            dirtyFiles.add(this.diskCache.directory.resolve(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    // Returns null if the entry can't be read or one of its files is missing.
    public final DiskSnapshot newSnapshot() {
        boolean readable = this.readable;
        DiskLruCache diskCache = this.diskCache;
        // An entry being edited or already marked for removal gives no snapshot.
        if (!readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList cleanFiles = this.cleanFiles;
        int size = cleanFiles.size();
        for (int i = 0; i < size; i += 1) {
            Path file = (Path) cleanFiles.get(i);
            // Absent value.
            if (!diskCache.fileSystem.exists(file)) {
                try {
                    // removeEntry declares no IOException; this lets the catch below compile.
                    if (false) {
                        throw new IOException();
                    }
                    // A clean file missing on disk makes the entry unusable, so it is dropped.
                    diskCache.removeEntry(this);
                } catch (IOException ignored) {/* Ignored */}
                return null;
            }
        }
        // Each snapshot returned here must be closed once to undo this count.
        ++this.snapshotCount;

        return new DiskSnapshot(this.diskCache, this);
    }
}
