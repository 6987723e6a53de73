/*
 * Display data for one colour filter option; its colour may be null.
 */
package app.filters

import androidx.compose.ui.graphics.Color

data class FiltersColorUiModel(
    val name: String,
    val color: Color?,
    val isMultiColor: Boolean,
    val isNoColor: Boolean,
    val id: Int,
)
