package app.analytics3

import android.net.Uri

/**
 * Link helpers for deep links coming in through AppsFlyer or the system (DeeplinkResolver): a link is trimmed and
 * a blank one gives no link at all.
 */
object AppsFlyerHelper {
    fun normalizeUrl(url: String): String? = url.trim().ifEmpty { null }

    fun toUri(url: String): Uri = Uri.parse(url)
}
