package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** A text with HTML marks (bold, links) as styled text. */
fun htmlToAnnotatedString(html: String): AnnotatedString = AnnotatedString.fromHtml(html)
