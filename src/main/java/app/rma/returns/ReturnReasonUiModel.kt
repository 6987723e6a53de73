package app.rma.returns

/**
 * One selectable return reason; id is what selectedReasonId refers to.
 */
data class ReturnReasonUiModel(
    val id: Int,
    val name: String,
)
