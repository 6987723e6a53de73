/*
 * State of the return-reason list: loading flag, reasons and nullable selection.
 */
package app.rma.returns

data class ReturnReasonListUiState(
    val isLoading: Boolean,
    val rmaReasons: List<ReturnReasonUiModel>,
    val selectedReasonId: Int?
)
