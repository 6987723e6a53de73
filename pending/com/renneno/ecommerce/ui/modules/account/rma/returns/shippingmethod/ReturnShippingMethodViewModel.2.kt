package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RmaTypeItemShipping
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import returns.shipping.ui.ReturnShippingMethodFragmentArgs
import returns.shipping.ui.ReturnShippingMethodUiModel
import returns.shipping.ui.ReturnShippingMethodUiState

/**
 * Shows the return shipping methods from the repository and keeps track of which one the user
 * picked.
 */
@HiltViewModel
class ReturnShippingMethodViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val args = ReturnShippingMethodFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val state = MutableStateFlow(
        ReturnShippingMethodUiState(
            isLoading = false,
            shipping = emptyList(),
            selectedMethod = null,
        ),
    )
    val uiState = state.asStateFlow()

    init {
        // The loaded list is written only on success. If the call fails, the list stays empty,
        // because no failure branch is handled here.
        launchInViewModelScope("loadData", true) {
            rmaRepository.getReturnShipping()
                .onSuccess { list ->
                    val itemList =
                        list.mapNotNull { toItem(it) }
                            .filter { !it.type.isExternalApp }

                    state.update {
                        it.copy(
                            shipping = itemList,
                        )
                    }
                }
        }
    }

    fun onEvent(event: ReturnShippingMethodEvent) {
        when (event) {
            is ReturnShippingMethodEvent.OnMethodSelected -> {
                state.update { it.copy(selectedMethod = event.type) }
            }

            is ReturnShippingMethodEvent.OnNextButtonClick -> {
                // This throws IllegalArgumentException if Next is pressed before any method is
                // chosen. Nothing else happens on this event.
                requireNotNull(state.value.selectedMethod)
            }

            is ReturnShippingMethodEvent.OnBackClick -> {
                navigateBack()
            }
        }
    }

    /**
     * Returns null for an unknown code, so the caller can filter those out with mapNotNull.
     */
    private fun toItem(shipping: RmaTypeItemShipping): ReturnShippingMethodUiModel? =
        RmaShippingMethodType.fromCode(shipping.code)
            ?.let { ReturnShippingMethodUiModel(it, shipping.label) }
}
