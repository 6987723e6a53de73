/*
 * Screen state for agreement settings; blog notifications default to unavailable when omitted.
 */
package app.agreement

data class AgreementSettingsUiState(
    val items: List<AgreementUiModel>,
    val isAllSelected: Boolean,
    val isLoading: Boolean,
    val isGuest: Boolean,
    val blogNotificationsCategories: List<String>,
    val blogNotificationsAvailable: Boolean = false,
)
