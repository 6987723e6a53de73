/*
 * Backs a bounded cache whose behaviour is picked by a kind code fixed at construction. Kind 0
 * fills misses for an InfoItem from stored config rows. Kind 1 weighs image entries by size and
 * passes removed ones to a weak image cache. Each override falls back to BoundedCache for the
 * other kind.
 */
package app.measurement2

import app.cache.BoundedCache
import app.common.Preconditions
import app.imagecache.CacheEntry
import app.imagecache.WeakImageCache
import app.util2.DownloadNotificationHelper
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.z5_2

class ConfigCache : BoundedCache {
    val kind: Int
    val owner: Any

    /**
     * Private, so kind and owner only ever arrive in the pairs set by the public constructors,
     * which the casts in the overrides rely on.
     */
    private constructor(kind: Int, owner: Any, size: Int) : super(size) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Kind 0, passing 20 as the BoundedCache size.
     */
    constructor(parent: InfoItem) : this(0, parent, 20)

    constructor(size: Int, parent: DownloadNotificationHelper) : this(1, parent, size)

    override fun create(key: Any?) = when (kind) {
        0 -> {
            val str = key as String
            Preconditions.checkNotEmpty(str)
            val owner = owner as InfoItem
            owner.checkInitialized()
            Preconditions.checkNotEmpty(str)
            val storage = owner.host.storage
            com.google.android.gms.measurement.internal.d_2.R(storage)
            val row = storage.loadConfigRow(str)
            // With no stored row the miss yields null; otherwise the row's bytes are parsed and
            // stored on the owner before the lookup below.
            val config = if (row == null) {
                null
            } else {
                val logger = (owner.context as AppContext).logger
                AppContext.checkRegistered(logger)
                logger.detailLog.log(str, "Populate EES config from database on cache miss. appId")
                owner.storeConfig(str, owner.parseConfig(str, row.data as ByteArray))
                val cache = owner.configCache
                // Copy the entries under the cache lock, then look the app id up in the copy
                synchronized(cache.lock) {
                    val snapshot = LinkedHashMap<Any?, Any?>(cache.store.map.entries.size)
                    val iterator = cache.store.map.entries.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val next = iterator.next()
                        snapshot[next.key] = next.value
                    }
                    // The result is whatever the owner's config cache holds for the app id after
                    // storeConfig, or null if it holds nothing for it.
                    snapshot[str] as z5_2?
                }
            }
            config
        }
        else -> super.create(key)
    }

    override fun onEntryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            1 -> {
                // Only kind 1 reacts to removal, putting the old entry's image, extras and size
                // into the owner's weak cache.
                val cacheKey = key as MemoryCache.Key
                val entry = oldValue as CacheEntry
                val weakCache = (owner as DownloadNotificationHelper).weakCache as WeakImageCache
                weakCache.put(cacheKey, entry.image, entry.extras, entry.size)
            }
            else -> super.onEntryRemoved(key, oldValue, newValue)
        }
    }

    override fun sizeOf(key: Any?, value: Any?) = when (kind) {
        1 -> {
            // For kind 1 each entry weighs its own size field.
            val entry = value as CacheEntry
            entry.size
        }
        else -> super.sizeOf(key, value)
    }
}
