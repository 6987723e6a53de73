package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The document a PDF view shows: its address. */
class PdfState(val url: String)

/** The PDF state of [url], kept while the address stays the same. */
@Composable
fun rememberPdfState(url: String): PdfState = remember(url) { PdfState(url) }
