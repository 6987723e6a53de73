package links

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/**
 * The text's HTML links in [linkStyle] (declared nowhere in the first commit, written from its callers): a tapped
 * link hands its address to [onLinkClick].
 */
fun linkAnnotatedString(text: String, onLinkClick: (String) -> Unit, linkStyle: SpanStyle): AnnotatedString =
    AnnotatedString.fromHtml(text, TextLinkStyles(style = linkStyle)) { link ->
        (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
    }
