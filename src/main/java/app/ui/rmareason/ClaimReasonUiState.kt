/*
 * Screen state with a loading flag, an optional product, the reason list and a nullable selected
 * reason id.
 */
package app.ui.rmareason

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct

data class ClaimReasonUiState(
    val isLoading: Boolean,
    val product: RmaOrderProduct?,
    val complaintReasons: List<ClaimReasonUiModel>,
    val selectedReasonId: Int?,
)
