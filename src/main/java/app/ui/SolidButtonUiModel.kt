/*
 * Holds a solid button's title, its box, button and text colours, and whether blocks sit directly
 * above and below it.
 */
package app.ui

import androidx.compose.ui.graphics.Color

data class SolidButtonUiModel(
    val title: String?,
    val boxBackgroundColor: Color,
    val buttonColor: Color,
    val textColor: Color,
    val hasTopNeighbour: Boolean,
    val hasBottomNeighbour: Boolean,
)
