package com.renneno.ecommerce.ui.modules.account.profile.address

import address.AddAddressClicked
import address.EditAddressClicked
import address.AddressUiModel
import address.AddressUiState
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddressViewModel(internal val accountRepository: AccountRepository) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(AddressUiState(false, null))
    internal val stateFlow get() = mutableUiState
    val uiState = mutableUiState.asStateFlow()

    internal var addresses: List<Address>? = null

    fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        // The failure lambda only clears loading, so a failed load leaves the previous list in place.
        launchInViewModelScope("loadData", true) {
            runCatching { accountRepository.getCustomerAddresses() }.fold({
                // The raw models are kept alongside the UI list, which holds only mapped items.
                addresses = it
                mutableUiState.update { state ->
                    state.copy(isLoading = false, addresses = it.mapNotNull { it.toAddressItem() })
                }
            }, {
                mutableUiState.update { state -> state.copy(isLoading = false) }
            })
        }
    }

    internal fun Address.toAddressItem(): AddressUiModel? {
        val id = this.id ?: return null
        val addressLine1 = buildString {
            // A missing first street line leaves a leading space, for example " 5". A missing second
            // line leaves a trailing space.
            append("${street.getOrNull(0) ?: ""} ${street.getOrNull(1) ?: ""}")
            // A third street line is added after a slash, for example "Main 5/2".
            street.getOrNull(2)?.let { append("/$it") }
        }
        // With both names null the result is a single space, not an empty string.
        val fullName = "${firstName ?: ""} ${lastName ?: ""}"
        val addressLine2 = "${postcode ?: ""} ${city ?: ""}"
        val phoneNumber = telephone ?: ""
        return AddressUiModel(
            id = id,
            fullName = fullName,
            phoneNumber = phoneNumber,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            isDefaultDelivery = isDefaultDelivery == true,
            isDefaultBilling = isDefaultBilling == true
        )
    }

    override fun onInit() {
        loadData()
    }

    private val eventHandler = AddressScreenEventHandler(this)

    /** The list's events, edit and add through the handler (edit opens the tapped address as loaded, add an empty form); back leaves. */
    fun onEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.Edit -> eventHandler(EditAddressClicked(event.address))
            AddressEvent.Add -> eventHandler(AddAddressClicked)
            AddressEvent.Back -> navigateBack()
        }
    }
}
