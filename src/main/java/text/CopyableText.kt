package text

import androidx.compose.ui.text.AnnotatedString

/** A text shown on screen that can also be copied as plain text (declared nowhere; written from its callers): a styled char sequence. */
typealias CopyableText = AnnotatedString
