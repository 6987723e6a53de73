/*
 * Keeps the personalization filters form in a StateFlow, fills it once from stored user
 * preferences, and then applies screen events to it. Each nickname or chip change is followed by
 * validateForm, which recomputes whether the next button is enabled. The back event skips
 * validation and navigates away.
 */
package app.personalization.filters

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKidsKind
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.UserDataPreferencesStore

class FiltersUserViewModel (
    private val analytics: Analytics,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val accountRepository: AccountRepository,
): BaseViewModel() {

    private val mutableUiState = MutableStateFlow(
        FiltersUserUiState(
            isLoading = false,
            nickname = "",
            selectedKind = null,
            selectedKidsKind = null,
            isNextButtonEnabled = false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        // The stored preferences are read and applied during construction, so the first value
        // collectors receive already holds them.
        val preferences = userPreferencesRepository.getUserDataPreferences()
        mutableUiState.update {
            it.copy(
                nickname = preferences.nickname ?: "",
                selectedKind = when (preferences.kind) {
                    DashboardKind.MALE -> FilterDashboardKind.MALE
                    DashboardKind.FEMALE -> FilterDashboardKind.FEMALE
                    DashboardKind.KIDS -> FilterDashboardKind.KIDS
                    else -> null
                },
                selectedKidsKind = when (preferences.kidsKind) {
                    DashboardKind.BOYS -> FilterDashboardKidsKind.BOY
                    DashboardKind.GIRLS -> FilterDashboardKidsKind.GIRL
                    else -> null
                }
            )
        }
        // This is needed because stored values alone can complete the form. For example, nickname
        // "abc" with KIDS and GIRLS enables next at once.
        validateForm()
    }

    /** The screen's events: the form's fields are kept and checked again; back leaves the screen. */
    fun onEvent(event: FiltersUserEvent) {
        when (event) {
            is NicknameChanged -> mutableUiState.update { it.copy(nickname = event.nickname) }
            is KindChipClicked -> mutableUiState.update { it.copy(selectedKind = event.kind) }
            is KidsKindChipClicked -> mutableUiState.update { it.copy(selectedKidsKind = event.kind) }
            // Returns early, so validateForm is not run for the back event.
            BackClicked -> return navigateBack()
        }
        // This runs after every field change. Picking a different kind does not clear
        // selectedKidsKind; it only stops mattering.
        validateForm()
    }

    private fun validateForm() {
        val state = uiState.value
        val selectedKind = state.selectedKind
        // Examples: KIDS with no kids kind gives false, and MALE with nickname "  " gives false
        // because the nickname is blank. FEMALE with "abc" gives true, and KIDS with BOY and "abc"
        // also gives true.
        mutableUiState.update {
            it.copy(
                isNextButtonEnabled = state.nickname.isNotBlank()
                        && selectedKind != null
                        && (selectedKind != FilterDashboardKind.KIDS || state.selectedKidsKind != null)
            )
        }
    }
}
