/*
 * An immutable pair of the claim id and guest flag that the screen draws.
 */
package claim.success

data class ClaimSuccessUiState(
    val complaintId: String?,
    val isGuest: Boolean
)
