package app.ui

import app.ui.graphics.ColorValue

/**
 * Header text plus untyped elements on one background color.
 */
data class DiscoverMoreUiModel(
    val title: String,
    val subtitle: String,
    val background: ColorValue,
    val elements: List<Any>
)
