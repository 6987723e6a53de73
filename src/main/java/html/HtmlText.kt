package html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/** The text's HTML (bold, links...) as styled text; links take linkStyle. */
fun String.toHtmlAnnotatedString(linkStyle: SpanStyle? = null): AnnotatedString =
    AnnotatedString.fromHtml(this, linkStyle?.let { TextLinkStyles(style = it) })
