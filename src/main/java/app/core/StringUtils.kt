package app.core

import android.text.Html
import android.text.Spanned

/** Text helpers (written from the callers: the weather header's forecast). */
object StringUtils {
    /** An HTML text as styled text; its links stay links (URLSpans). */
    fun htmlToText(html: String?): Spanned = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
}
