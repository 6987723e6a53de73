package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The text, which may hold HTML marks, as styled text. */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)

/** The date in [pattern] ("dd.MM.yyyy"). */
fun ZonedDateTime.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
