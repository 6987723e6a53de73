/*
 * Screen state: loading and guest flags, events, optional date range, and the event whose options
 * are shown.
 */
package app.elrinia.ui

import app.event2.EventItemUiModel

public data class ElriNiaUiState(
    val isLoading: Boolean = false,
    val isGuest: Boolean = false,
    val events: List<EventItemUiModel> = emptyList(),
    val dateRange: Pair<Int, Int>? = null,
    val displayOptionsForEvent: EventItemUiModel? = null
)
