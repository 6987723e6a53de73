/*
 * Value holder for one label button's text, colours, alignment, underline and two neighbour flags;
 * title may be null.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

data class LabelButtonUiModel(
    val title: String?,
    val boxBackgroundColor: Color,
    val textColor: Color,
    val textAlign: TextAlign,
    val isUnderline: Boolean,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean
)
