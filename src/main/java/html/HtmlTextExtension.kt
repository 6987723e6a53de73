package html

import androidx.compose.ui.text.AnnotatedString

/** The text's HTML as styled text (declared nowhere; written from its callers): [toHtmlAnnotatedString]. */
fun String.htmlToAnnotatedString(): AnnotatedString = toHtmlAnnotatedString()
