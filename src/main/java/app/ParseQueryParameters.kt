package app

import android.net.Uri

/**
 * The query parameters of [queryLink] (an address or its query alone), each name with the list of its values in order (a repeated name keeps every
 * value), so a link's parameters can be sent on as a query map.
 */
fun parseQueryParameters(queryLink: String): Map<String, Any?> {
    // A link may be the query alone ("categoryId=20&sort[]=new"): it is read as the query of an address. Brackets of
    // names are encoded first, as Uri looks a name up by its encoded form.
    val uri = Uri.parse((if ('?' in queryLink) queryLink else "?$queryLink").replace("[", "%5B").replace("]", "%5D"))
    return uri.queryParameterNames.associateWith { uri.getQueryParameters(it) }
}
