/*
 * Holds three colors plus optional icon and text for an icon button.
 */
package app.ui

import androidx.compose.ui.graphics.Color

data class IconButtonUiModel(
    val boxBackgroundColor: Color,
    val buttonBackgroundColor: Color,
    val buttonTextColor: Color,
    val icon: String?,
    val text: String?
)
