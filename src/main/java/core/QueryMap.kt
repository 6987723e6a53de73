package core

import android.net.Uri

/**
 * The parameters of a query link ("a=1&b=2", or an address with such a query): each name with its
 * first value. Brackets of names ("sort[]") are encoded first, as Uri looks a name up by its encoded form.
 */
fun String.parseQueryMap(): Map<String, String> {
    val uri = Uri.parse((if (contains('?')) this else "?$this").replace("[", "%5B").replace("]", "%5D"))
    return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
}
