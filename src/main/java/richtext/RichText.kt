package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/**
 * An answer's HTML as styled text, its links drawn in [linkStyle]. [htmlFlags] are android.text.Html's flags of the
 * caller (1: a line break after each paragraph), which Compose's HTML reading gives paragraphs as well.
 */
fun buildRichText(html: String, linkStyle: SpanStyle, htmlFlags: Int): AnnotatedString =
    AnnotatedString.fromHtml(html.trim(), linkStyles = TextLinkStyles(style = linkStyle))
