/*
 * Carries a section's title, subtitle, background colour and untyped element list.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class DiscoverMoreUiModel(
    val title: String,
    val subtitle: String,
    val background: ColorValue,
    val elements: List<Any>
)
