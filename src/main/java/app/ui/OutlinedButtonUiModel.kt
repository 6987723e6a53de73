/*
 * The styling of an outlined button, with its colours and optional title, plus flags saying
 * whether it has neighbours above and below.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class OutlinedButtonUiModel(
    val title: String?,
    val boxBackgroundColor: ColorValue,
    val strokeColor: ColorValue,
    val textColor: ColorValue,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
)
