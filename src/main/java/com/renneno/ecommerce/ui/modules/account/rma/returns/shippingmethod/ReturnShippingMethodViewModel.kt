/*
 * Holds the state of the return shipping method screen and turns its events into navigation
 * commands. On creation it fetches shipping methods from the repository, maps them to UI models
 * and publishes them through uiState. onEvent updates the selection from screen events. On Next,
 * it copies the chosen method's type into the return data from the navigation args and posts a
 * command to the bank step or the shipment details step.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RmaTypeItemShipping
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import returns.shipping.ui.ActionToReturnBank
import returns.shipping.ui.ActionToReturnShipmentDetails
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.LoadingDismissed
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.NextClicked
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.RetryClicked
import com.renneno.ecommerce.ui.modules.account.rma.returns.shipping.ui.ReturnShippingMethodEvent
import returns.shipping.ui.ReturnShippingMethodFragmentArgs
import returns.shipping.ui.ReturnShippingMethodUiModel
import returns.shipping.ui.ReturnShippingMethodUiState
import returns.shipping.ui.ShippingMethodClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReturnShippingMethodViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The args are read once from saved state; their rmaReturnData is only copied on Next, never
     * changed in place.
     */
    private val args = ReturnShippingMethodFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Only this class writes the state; the screen reads it through the read-only uiState.
     */
    private val state = MutableStateFlow(ReturnShippingMethodUiState())
    val uiState: StateFlow<ReturnShippingMethodUiState> = state.asStateFlow()

    init {
        // The loaded list is written only on success. If the call fails, the failure goes to the
        // shared error handling.
        launchInViewModelScope("loadData", true) {
            // Entries pass two filters: toItem drops codes with no known type, then external-app
            // types are removed. For example, three entries with one unknown code and one
            // external-app type leave one item.
            rmaRepository.getReturnShipping()
                .onSuccess { list ->
                    val itemList =
                        list.mapNotNull { it.toItem() }
                            .filter { !it.type.isExternalApp }

                    state.update {
                        it.copy(
                            shippingMethods = itemList,
                        )
                    }
                }
                .onFailure { t ->
                    handleCoroutineException(t)
                }
        }
    }

    fun onEvent(event: ReturnShippingMethodEvent) {
        when (event) {
            is ShippingMethodClicked -> state.update {
                it.copy(selectedShippingMethod = event.shippingMethod)
            }
            RetryClicked -> retry()
            LoadingDismissed -> state.update {
                it.copy(selectedShippingMethod = null)
            }
            // With nothing selected this branch does nothing, so no command is posted.
            NextClicked -> uiState.value.selectedShippingMethod?.let {
                val shippingMethodType = it.type
                with(args) {
                    val extendedRmaReturnData = rmaReturnData.copy(
                        shippingMethodType = shippingMethodType,
                    )
                    // The branch reads the flag from the args' data; the copy changes only
                    // shippingMethodType, so the result is the same either way. A cash-on-delivery
                    // return goes to ActionToReturnBank, any other to
                    // ActionToReturnShipmentDetails.
                    if (rmaReturnData.isCashOnDelivery) {
                        postCommand(
                            ActionToReturnBank(
                                extendedRmaReturnData,
                            ),
                        )
                    } else {
                        postCommand(
                            ActionToReturnShipmentDetails(
                                extendedRmaReturnData,
                            ),
                        )
                    }
                }
            }
            is ReturnShippingMethodEvent.OnMethodSelected -> {
                // The first loaded method whose type equals the event's type is selected; if none
                // matches, the selection becomes null and any earlier choice is cleared.
                state.update { it.copy(selectedShippingMethod = it.shippingMethods.firstOrNull { method -> method.type == event.type }) }
            }

            is ReturnShippingMethodEvent.OnNextButtonClick -> {
                // This throws IllegalArgumentException if Next is pressed before any method is
                // chosen; otherwise it goes on as NextClicked.
                requireNotNull(state.value.selectedShippingMethod)
                onEvent(NextClicked)
            }

            is ReturnShippingMethodEvent.OnBackClick -> {
                navigateBack()
            }
        }
    }

    /**
     * Takes methods from the first type with code "refund", or an empty list if there is none.
     * Unlike the init path, it does not drop external-app types.
     */
    private suspend fun loadData() {
        state.update {
            it.copy(isLoading = true)
        }
        try {
            val rmaType = rmaRepository.getTypeList()
                .firstOrNull { it.code == "refund" }
            val shippingMethods = rmaType?.shippingMethods.orEmpty()
            state.update {
                it.copy(
                    shippingMethods = shippingMethods.mapNotNull { shippingMethod ->
                        shippingMethod.toItem()
                    },
                )
            }
        } catch (t: Throwable) {
            handleCoroutineException(t)
        }
        // This runs after the catch as well, so isLoading is reset whether the fetch succeeds or
        // fails.
        state.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Returns null when fromCode finds no type for the code, so callers drop that entry; the label
     * becomes the display text.
     */
    private fun RmaTypeItemShipping.toItem(): ReturnShippingMethodUiModel? =
        RmaShippingMethodType.fromCode(code)
            ?.let { ReturnShippingMethodUiModel(it, label) }
}
