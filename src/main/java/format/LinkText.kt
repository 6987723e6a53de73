package format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The whole text as one link in the given style; a tap on it calls onClick. */
fun buildLinkText(text: String, onClick: () -> Unit, linkStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    withLink(LinkAnnotation.Clickable(text, TextLinkStyles(linkStyle)) { onClick() }) { append(text) }
}

/** The date and time in the pattern, in the device's language. */
fun formatDate(date: ZonedDateTime, pattern: String): String =
    date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
