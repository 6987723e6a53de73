package text

import androidx.compose.ui.text.AnnotatedString
import html.htmlToAnnotatedString

/** A text that may hold markup, as styled text (declared nowhere; written from the filters dashboard's call). */
object TextFormatter {
    fun format(text: String): AnnotatedString = htmlToAnnotatedString(text)
}
