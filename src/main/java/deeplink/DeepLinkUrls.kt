package deeplink

import android.net.Uri

/** The app's own link for [path] (the manifest's app://pl.com.renneno.ecommerce/... links the nav graph opens). */
fun buildDeepLinkUrl(path: String): String? = if (path.isBlank()) null else "app://pl.com.renneno.ecommerce/$path"

fun parseDeepLinkUri(url: String): Uri? = Uri.parse(url)
