package app.loyalty.join

/**
 * Agreement visibility defaults to hidden unless the caller sets it.
 */
data class LoyaltyJoinUiState(
    val isLoading: Boolean,
    val benefits: List<LoyaltyBenefits>,
    val isAgreementAccepted: Boolean,
    val isAgreementVisible: Boolean = false
)
