/*
 * RmaHistoryUiEvent carrying the RmaHistoryItemUiModel of the clicked entry.
 */
package app.ui.compose2

public data class ReturnClicked(val rma: RmaHistoryItemUiModel) : RmaHistoryUiEvent
