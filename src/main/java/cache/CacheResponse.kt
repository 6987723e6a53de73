package cache

/** A cached HTTP response as the line-based cache format keeps it (declared nowhere; written from CouponScreens' reader and writer). */
class CacheResponse(
    val code: Int,
    val sentRequestMillis: Long,
    val receivedResponseMillis: Long,
    val headers: CacheHeaders,
    val body: String?,
    val handshake: String?,
)

/** A cached response's headers: each lower-cased name's values, in the order read. */
class CacheHeaders(val valuesByName: Map<String, List<String>>)
