package navigation

/**
 * benefits is nullable, so null (not loaded) and an empty list are separate states.
 */
data class AccountBenefitsUiState(
    val isLoading: Boolean,
    val benefits: List<String>?,
)
