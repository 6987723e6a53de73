package app.navigation

/**
 * Product event carrying the technology model that was clicked.
 */
data class TechnologyClicked(
    val technology: TechnologyUiModel,
) : ProductEvent
