/*
 * Immutable screen state; its defaults describe an idle screen with no benefits and a hidden,
 * unaccepted agreement.
 */
package app.loyalty.join

data class LoyaltyJoinUiState(
    val isLoading: Boolean = false,
    val benefits: List<LoyaltyBenefits> = emptyList(),
    val isAgreementAccepted: Boolean = false,
    val isAgreementVisible: Boolean = false
)
