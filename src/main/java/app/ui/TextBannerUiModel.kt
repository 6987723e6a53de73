/*
 * Immutable text and styling for a banner: colours, font sizes and alignments for the title,
 * content and button. Title, content and button text may be null, as may the title alignment, but
 * the content alignment must always be given.
 */
package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

data class TextBannerUiModel(
    val backgroundColor: Color,
    val title: String?,
    val titleAlignment: TextAlign?,
    val textColor: Color,
    val titleFontSize: TextUnit,
    val content: String?,
    val contentAlignment: TextAlign,
    val contentTextColor: Color,
    val contentFontSize: TextUnit,
    val textHighlight: Color,
    val buttonText: String?,
    val buttonColor: Color,
    val buttonTextColor: Color,
    val alignment: Alignment.Horizontal,
)
