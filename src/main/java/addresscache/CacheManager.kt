package addresscache

/** The address rules' cache under R8's name (libaddressinput's client cache manager; declared nowhere): rules kept by key. */
class CacheManager {
    private val cache = mutableMapOf<String, Any?>()

    fun <T> get(key: String, load: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return cache.getOrPut(key) { load() } as T
    }
}
