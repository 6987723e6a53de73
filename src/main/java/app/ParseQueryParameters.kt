package app

import android.net.Uri

/**
 * The query parameters of [queryLink], each name with the list of its values in order (a repeated name keeps every
 * value), so a link's parameters can be sent on as a query map.
 */
fun parseQueryParameters(queryLink: String): Map<String, Any?> {
    val uri = Uri.parse(queryLink)
    return uri.queryParameterNames.associateWith { uri.getQueryParameters(it) }
}
