package app.elrinia.ui

import app.event2.EventItemUiModel

/**
 * dateRange is null when no range is set; displayOptionsForEvent holds the event whose options
 * sheet is open, if any.
 */
public data class ElriNiaUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val events: List<EventItemUiModel>,
    val dateRange: Pair<Int, Int>?,
    val displayOptionsForEvent: EventItemUiModel?
)
