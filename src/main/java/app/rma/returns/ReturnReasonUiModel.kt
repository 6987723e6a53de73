package app.rma.returns

/**
 * One selectable return reason; reasonId is what selectedReasonId refers to.
 */
data class ReturnReasonUiModel(
    val reasonId: Int,
    val reasonName: String,
)
