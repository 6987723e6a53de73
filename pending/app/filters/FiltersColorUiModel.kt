package app.filters

import n6.s_2

/**
 * One color option in the filters list, identified by id.
 */
data class FiltersColorUiModel(
    val name: String,
    val color: s_2?,
    val isMultiColor: Boolean,
    val isNoColor: Boolean,
    val id: Int,
)
