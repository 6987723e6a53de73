package links

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/**
 * [text] with its `<a href>` links drawn in [linkStyle]; a tap on a link hands its address to [onLinkClick].
 */
fun buildLinkedText(text: String, onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    AnnotatedString.fromHtml(text, TextLinkStyles(linkStyle)) { link ->
        (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
    }
