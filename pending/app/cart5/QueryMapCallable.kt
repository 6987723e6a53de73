/*
 * Builds a ProxyRetrofitQueryMap for a search request when called: kinds 0 and 1 both give the
 * text with a limit of 10, and any other kind parses the query string itself into the map's
 * entries.
 */
package app.cart5

import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import app.core.parseQueryMultiMap

import java.util.concurrent.Callable

class QueryMapCallable(
    private val query: String,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            0 -> ProxyRetrofitQueryMap<String>(
                linkedMapOf(
                    "text" to query,
                    "limit" to 10,
                )
            )

            1 -> ProxyRetrofitQueryMap<String>(
                linkedMapOf(
                    "text" to query,
                    "limit" to 10,
                )
            )

            else -> ProxyRetrofitQueryMap<String>(linkedMapOf<String, Any?>().apply {
                putAll(
                    query.parseQueryMultiMap()
                )
            })
        }
    }
}
