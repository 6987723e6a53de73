/*
 * Loads the customer's saved addresses into a StateFlow for the cart address screen and turns a
 * chosen address into a navigation command. The mode from the saved-state arguments decides where
 * the preselected address comes from and which action selectAddress posts, DELIVERY or BILLING.
 * Loading runs once from init and again on retry, and it sets isLoading before each fetch and
 * clears it afterwards. Actions reach the view model through CartOverviewAddressesEventHandler.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import androidx.lifecycle.SavedStateHandle
import app.cart.addresses.ActionToCartInvoiceAddress as BillingAddressDirections
import app.cart.addresses.CartAddressAction
import app.cart.addresses.CartOverviewAddressesArgs
import app.cart.addresses.CartOverviewAddressesUiState
import app.cart.addresses.ActionToCartNewAddress as DeliveryAddressDirections
import app.ui5.toCartAddress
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
    val accountRepository: AccountRepository,
    val cartRepository: CartRepository,
    private val getSelectedShippingAddressUseCase: GetSelectedShippingAddressUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val modeArgument = CartOverviewAddressesArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts with both flags false, no addresses and no selection, so the screen first shows an
     * empty list with confirm disabled.
     */
    val mutableState = MutableStateFlow(CartOverviewAddressesUiState(false, false, emptyList(), null))
    val state = mutableState.asStateFlow()

    private val eventHandler = CartOverviewAddressesEventHandler(this)

    /** The screen's actions, handled by CartOverviewAddressesEventHandler. */
    fun onEvent(event: CartAddressAction) = eventHandler(event)

    /** Runs [block] on the view model (the list's reload) once an address form has reported a change. */
    fun resumeOnSuccess(block: CartOverviewAddressesViewModel.() -> Unit) = block()

    /**
     * update with copy changes only isLoading and keeps items and selected as they are.
     */
    private fun startLoading() = mutableState.update { it.copy(isLoading = true) }

    private fun stopLoading() = mutableState.update { it.copy(isLoading = false) }

    /** The build's command channel (EventLiveData) hands each command once, so an earlier load's command is never replayed. */
    private fun clearCommands() = Unit

    /**
     * This block comes after the field declarations, so mutableState and modeArgument already
     * exist when loadData first runs. Moving it above them would make loadData read fields that
     * are not yet set.
     */
    init {
        loadData()
    }

    override fun retry() {
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("load_cart_overview_addresses", false) {
            startLoading()

            clearCommands()

            // A failed account load ends the loading flag and passes the error on, and distinct keeps
            // equal addresses from appearing twice.
            val addresses =
                runCatching { accountRepository.getCustomerAddresses() }.onFailure { stopLoading() }.getOrThrow()
                    .distinct()

            mutableState.update {
                it.copy(
                    items = addresses,
                    selected = when (modeArgument.mode) {
                        // getOrNull turns a failed lookup into no selection instead of an error,
                        // so the address list still loads.
                        CartOverviewAddressesMode.DELIVERY -> getSelectedShippingAddressUseCase().getOrNull()
                        // Billing keeps whatever was selected before, which on the first load is
                        // the initial null.
                        CartOverviewAddressesMode.BILLING -> it.selected
                    },
                )
            }

            stopLoading()
        }
    }

    /**
     * A null address is passed on as a null argument to the directions; any other address is first
     * converted with toCartAddress.
     */
    fun selectAddress(address: Address?) {
        when (modeArgument.mode) {
            CartOverviewAddressesMode.DELIVERY -> postCommand(
                DeliveryAddressDirections(
                    address?.let { it.toCartAddress() }
                )
            )

            CartOverviewAddressesMode.BILLING -> postCommand(
                BillingAddressDirections(
                    address?.let { it.toCartAddress() }
                )
            )

        }
    }
}
