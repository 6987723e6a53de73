package app.ui.compose2

/**
 * A user action on the returns history screen: a return, a product, add to cart or a page tab.
 */
sealed interface RmaHistoryUiEvent
