package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** A string resource's text with its markup (bold, links) turned into styles. */
fun styledText(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
