package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import androidx.lifecycle.SavedStateHandle
import app.cart.addresses.BillingAddressDirections
import app.cart.addresses.CartOverviewAddressesArgs
import app.cart.addresses.CartOverviewAddressesUiState
import app.cart.addresses.DeliveryAddressDirections
import app.ui5.CartAddressMapper
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import usecases.GetSelectedShippingAddressUseCase

@HiltViewModel
class CartOverviewAddressesViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val cartRepository: CartRepository,
    private val getSelectedShippingAddressUseCase: GetSelectedShippingAddressUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val modeArgument = CartOverviewAddressesArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(CartOverviewAddressesUiState())
    val state = mutableState.asStateFlow()

    init {
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    fun loadData() {
        // Starting and stopping the loading flag here drives the progress overlay on the screen.
        launchInViewModelScope("load_cart_overview_addresses", false) {
            startLoading()

            // Commands left over from an earlier load are dropped so a refresh does not replay old
            // navigation.
            clearCommands()

            // A failed account load yields an empty list rather than an error, and distinct keeps
            // equal addresses from appearing twice.
            val addresses =
                (accountRepository.loadAccount().getOrNull()?.deliveryAddresses.orEmpty())
                    .distinct()

            mutableState.update {
                it.copy(
                    availableAddresses = addresses,
                    selected = when (modeArgument.mode) {
                        CartOverviewAddressesMode.DELIVERY -> getSelectedShippingAddressUseCase().getOrNull()
                        CartOverviewAddressesMode.BILLING -> it.selected
                    },
                )
            }

            stopLoading()
        }
    }

    /**
     * A null address still posts a direction, carrying no cart address, for the current mode.
     */
    fun selectAddress(address: Address?) {
        when (modeArgument.mode) {
            CartOverviewAddressesMode.DELIVERY -> postCommand(
                DeliveryAddressDirections(
                    address?.let { CartAddressMapper.toCartAddress(it) }
                )
            )

            CartOverviewAddressesMode.BILLING -> postCommand(
                BillingAddressDirections(
                    address?.let { CartAddressMapper.toCartAddress(it) }
                )
            )

        }
    }
}
