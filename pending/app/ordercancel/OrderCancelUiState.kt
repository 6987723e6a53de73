package app.ordercancel

/**
 * selectedReasonId stays null until a reason is picked; remainingTime may be null too.
 */
data class OrderCancelUiState(
    val isLoading: Boolean,
    val reasons: List<OrderCancelReasonUiModel>,
    val selectedReasonId: Int?,
    val remainingTime: String?,
    val isTimerFinished: Boolean,
    val isCashOnDeliveryPayment: Boolean
)
