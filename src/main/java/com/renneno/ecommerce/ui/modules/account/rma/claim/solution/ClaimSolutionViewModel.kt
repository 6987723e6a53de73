/*
 * Loads the claim resolutions and sends the claim onward once the user picks one. On creation the
 * view model marks itself loading, fetches the dictionary from RmaRepository, maps its resolutions
 * to id and name pairs and clears the loading flag. onSolutionClicked records the selection for
 * the dialog. It copies the navigation args' claim data with the chosen resolution id and posts
 * one of two commands carrying that copy.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.solution

import androidx.lifecycle.SavedStateHandle
import app.hilt.dialog.ActionToClaimBank
import app.hilt.dialog.ActionToClaimShippingMethod
import app.hilt.dialog.ClaimSolutionDialogFragmentArgs as ClaimSolutionDialogArgs
import app.hilt.dialog.ClaimSolutionUiModel
import app.hilt.dialog.ClaimSolutionUiState
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ClaimSolutionViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: ClaimSolutionDialogArgs = ClaimSolutionDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val _stateFlow = MutableStateFlow(ClaimSolutionUiState(emptyList(), null, false))
    val stateFlow = _stateFlow.asStateFlow()

    init {
        // This is set before the launch, so the state reads as loading at once, before the
        // coroutine runs.
        _stateFlow.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadSolutions", true) {
            runCatching {
                val result = rmaRepository.getDictionary()
                _stateFlow.update { state ->
                    state.copy(
                        solutions = result.resolutions.map {
                            ClaimSolutionUiModel(
                                id = it.id,
                                name = it.name,
                            )
                        },
                    )
                }
            }.onFailure { handleCoroutineException(it) }
            // This sits outside runCatching, so loading ends after both success and failure.
            _stateFlow.update { it.copy(isLoading = false) }
        }
    }

    fun onSolutionClicked(solutionId: Int) {
        _stateFlow.update {
            it.copy(
                selectedSolutionId = solutionId,
            )
        }

        // Only the item's resolutionId changes. A null item stays null, and then the chosen id is
        // not stored in the copy.
        val updatedClaimData = args.rmaClaimData.run claimData@{
            this@claimData.copy(
                item = this@claimData.item?.run item@{
                    this@item.copy(resolutionId = solutionId)
                },
            )
        }

        // solution id 2 goes to the bank step for cash-on-delivery claims
        if (solutionId == 2 && args.rmaClaimData.isCashOnDelivery) {
            postCommand(ActionToClaimBank(updatedClaimData))
        } else {
            // Every id other than 2 lands here, and so does id 2 when the claim is not cash on
            // delivery.
            postCommand(ActionToClaimShippingMethod(updatedClaimData))
        }
    }
}
