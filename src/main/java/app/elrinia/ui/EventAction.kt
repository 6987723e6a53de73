package app.elrinia.ui

/** What the events list and its options sheet send to ElriNiaViewModel.onEvent. */
sealed interface EventAction

/** Closes the options sheet of the event chosen. */
data object ClearSelectionEvent : EventAction
