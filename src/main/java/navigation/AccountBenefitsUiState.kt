package navigation

/**
 * benefits is nullable as well as its elements, so null and an empty list are separate states.
 */
data class AccountBenefitsUiState(
    val isLoading: Boolean,
    val benefits: List<Any?>?,
)
