/*
 * Turns an incoming deep link into the Uri the app should open. The path, without its leading
 * slash, is sorted into blocked pages, the blog, category or nested html pages and everything
 * else, and only the last group goes to AppsFlyerHelper.normalizeUrl unchanged.
 */
package app.core

import android.net.Uri
import app.analytics3.AppsFlyerHelper
import app.cart5.AppPreferences
import java.net.URLEncoder
import java.util.ArrayList

class DeeplinkResolver(val preferencesRepository: AppPreferences) {
    val prefixPaths: List<String>
    val pageNameRegex: Regex
    val categoryPaths: ArrayList<String>
    val blockedPaths: List<String>

    val safePathRegex: Regex

    init {
        prefixPaths = listOf("landing", "polityka-prywatnosci-pl", "regulamin-pl")
        this.pageNameRegex = Regex("([a-z-]+).html")
        val names = listOf(
            "4f-fuel", "4fpro"
        )
        val paths = ArrayList<String>(names.size)
        val iterator = names.iterator()
        while (iterator.hasNext()) {
            paths.add("/" + iterator.next() + ".html")
        }
        this.categoryPaths = paths
        this.blockedPaths = listOf("notification/place/coupons")
        this.safePathRegex = Regex("^([a-z\\d-,._/]+).html\$")
    }

    fun resolveDeeplink(deeplinkUri: Uri): Uri? {
        val path = deeplinkUri.getPath()
        val trimmedPath = (path ?: "").removePrefix("/")
        // A case-insensitive substring test, so "landing" anywhere in the path, such as
        // "promo/landing-x.html", excludes the page-name and nested-page routes.
        val hasPrefix = prefixPaths.any { trimmedPath.contains(it, ignoreCase = true) }
        // pageNameRegex is unanchored and its dot matches any character, so any path containing
        // letters or dashes followed by something and "html" counts, such as "men/shoes.html".
        val isCategory = categoryPaths.contains(trimmedPath) || (!hasPrefix && this.pageNameRegex.containsMatchIn(trimmedPath))
        val isNestedPage = !hasPrefix && this.safePathRegex.containsMatchIn(trimmedPath) && trimmedPath.contains("/", ignoreCase = false)
        val isBlocked = this.blockedPaths.contains(trimmedPath)
        val link = deeplinkUri.toString()
        // Protected pages send users without a token to the login screen.
        if (isBlocked && this.preferencesRepository.getAuthToken().isBlank()) {
            val loginLink = AppsFlyerHelper.normalizeUrl("app://pl.com.renneno.ecommerce/notification/place/login")
            if (loginLink != null) {
                return AppsFlyerHelper.toUri(loginLink)
            }
            return null
        }
        // Only the exact path "blog" matches; "blog/" or "Blog" fall through to the later checks.
        if (trimmedPath == "blog") {
            return Uri.parse("https://host/notification/place/blog")
        }
        if (!isCategory && !isNestedPage) {
            if (!link.isBlank()) {
                val normalized = AppsFlyerHelper.normalizeUrl(link)
                if (normalized != null) {
                    return AppsFlyerHelper.toUri(normalized)
                }
            }
            return null
        }
        val categoryName = trimmedPath.removeSuffix(".html")
        // URLEncoder turns spaces into "+", which is then replaced by "%20" for the URL path.
        val encoded = URLEncoder.encode(categoryName, "UTF-8").replace("+", "%20")
        val query = deeplinkUri.encodedQuery
        return AppsFlyerHelper.toUri("https://categoryPath/" + encoded + "?" + (query ?: ""))
    }
}
