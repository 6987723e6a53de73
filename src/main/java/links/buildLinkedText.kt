package links

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import html.htmlToAnnotatedString

/**
 * [text] with its `<a href>` links drawn in [linkStyle]; a tap on a link hands its address to [onLinkClick].
 */
fun buildLinkedText(text: String, onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    htmlToAnnotatedString(text, onLinkClick, linkStyle)
