/*
 * Holds the benefits screen state. On creation it loads the join-app benefits screen, keeps each
 * element's non-blank title, and sets the loading flag around the request. Login and registration
 * events become navigation commands.
 */
package com.renneno.ecommerce.ui.modules.account.benefits

import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.AccountBenefitsEvent
import navigation.AccountBenefitsUiState
import navigation.ActionAccountBenefitsToLogin
import navigation.ActionAccountBenefitsToRegistration

class AccountBenefitsViewModel(private val screenRepository: ScreenRepository) : BaseViewModel() {

    /**
     * Null benefits mean nothing has been loaded yet, which is distinct from a loaded empty list.
     */
    private val mutableUiState = MutableStateFlow(AccountBenefitsUiState(benefits = null, isLoading = false))
    val uiState = mutableUiState.asStateFlow()

    init {
        loadData()
    }

    fun onEvent(event: AccountBenefitsEvent) {
        when (event) {
            AccountBenefitsEvent.Login -> postCommand(ActionAccountBenefitsToLogin())
            AccountBenefitsEvent.Registration -> postCommand(ActionAccountBenefitsToRegistration())
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            mutableUiState.update { it.copy(isLoading = true) }
            try {
                val screen = screenRepository.getBenefitsScreen(BenefitsKind.JOIN_APP)
                // For element titles "A", blank, null and "B", the list becomes "A" and "B".
                mutableUiState.update {
                    it.copy(
                        benefits = screen.elements
                            .mapNotNull { element ->
                                element.title.takeIf { title -> !title.isNullOrBlank() }
                            },
                    )
                }
            } catch (e: Exception) {
                // After a failure, benefits keep their previous value, which is null on the first
                // load.
                handleCoroutineException(e)
            } finally {
                // Runs after both success and failure, so the overlay is always removed.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
