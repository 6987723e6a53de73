/*
 * Holds the fixed display settings of a counter: an optional end time, its colors, optional
 * content text, the alignments and the title font size.
 */
package app.ui

import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.text.style.TextAlign as TextAlignment
import androidx.compose.ui.unit.TextUnit as TextSize
import java.time.LocalDateTime

data class CounterUiModel(
    val activeTo: LocalDateTime?,
    val backgroundColor: UiColor,
    val content: String?,
    val contentTextColor: UiColor,
    val contentAlignment: TextAlignment,
    val titleFontSize: TextSize,
    val titleAlignment: TextAlignment,
    val textColor: UiColor,
    val textBackground: UiColor
)
