/*
 * Pairs a file system with a DiskLruCache that is built over that same file system.
 */
package disk.cache;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class DiskCacheHolder {
    public final DiskLruCache diskCache;
    public final FileSystem fileSystem;

    public DiskCacheHolder(long smallerSize, FileSystem fileSystem, Path dir, CoroutineDispatcher cleanUpDispatcher) {
        this.fileSystem = fileSystem;
        // The cache is created after fileSystem is assigned so it receives that field; smallerSize
        // is passed through unchanged.
        this.diskCache = new DiskLruCache(smallerSize, this.fileSystem, dir, cleanUpDispatcher);
    }
}
