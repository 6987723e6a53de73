package textutil

import androidx.compose.ui.text.AnnotatedString

/** A screen's text as Compose draws it (declared nowhere, written from the receipt start's calls): plain, unstyled. */
fun annotatedTextOf(text: String): AnnotatedString = AnnotatedString(text)
