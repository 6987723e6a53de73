package app.filters

/** The colour filters' state (declared nowhere; written from the view model and screen): the shop's colours and the chosen ids. */
data class ColorFilterState(
    val isLoading: Boolean = false,
    val colors: List<ColorItemState> = emptyList(),
    val selectedIds: List<Int> = emptyList(),
)
