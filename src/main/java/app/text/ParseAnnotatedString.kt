package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** A container's content, given as HTML, as styled text (the sticker banner's; written from PageContainerComposeKt's call). */
fun parseAnnotatedString(html: String): AnnotatedString = AnnotatedString.fromHtml(html)
