package app.paging

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import html.htmlToAnnotatedString

/** The coupon details' HTML texts, handed on to html's htmlToAnnotatedString. */
object PagingFlowFactory {
    /** [html] with its links drawn in [linkStyle]; a link's click calls [onLinkClick] with its href. */
    fun createLinkAnnotatedString(html: String, onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
        htmlToAnnotatedString(html, onLinkClick, linkStyle)

    /** [html] as styled text. */
    fun createPagingFlowWithConfig(html: String): AnnotatedString = htmlToAnnotatedString(html)
}
