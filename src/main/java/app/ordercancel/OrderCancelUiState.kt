package app.ordercancel

/**
 * selectedReasonId stays null until a reason is picked; remainingTime may be null too.
 */
data class OrderCancelUiState(
    val isLoading: Boolean = false,
    val reasons: List<OrderCancelReasonUiModel> = emptyList(),
    val selectedReasonId: Int? = null,
    val remainingTime: String? = null,
    val isTimerFinished: Boolean = false,
    val isCashOnDeliveryPayment: Boolean
) {
    // a reason picked, nothing loading, and (cash on delivery) the cancel window still open
    val isConfirmationEnabled get() = selectedReasonId != null && !isLoading && (!isCashOnDeliveryPayment || !isTimerFinished)
}
