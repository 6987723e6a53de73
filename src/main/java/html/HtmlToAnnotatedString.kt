package html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/** The text's HTML as styled text (written from its callers); a link's tap hands its address to [onLinkClick], links take [linkStyle]. */
fun htmlToAnnotatedString(html: String, onLinkClick: ((String) -> Unit)? = null, linkStyle: SpanStyle? = null): AnnotatedString =
    AnnotatedString.fromHtml(html, linkStyle?.let { TextLinkStyles(style = it) }, onLinkClick?.let { click ->
        { link -> (link as? LinkAnnotation.Url)?.let { click(it.url) } }
    })
