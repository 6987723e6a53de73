package app.ui.compose2

/** The returns history's back arrow. */
object BackClicked : RmaHistoryUiEvent

/** The link of the empty history to the orders list, where a return starts. */
object OrderListClicked : RmaHistoryUiEvent

/** The link to how returns work. */
object RmaInfoClicked : RmaHistoryUiEvent
