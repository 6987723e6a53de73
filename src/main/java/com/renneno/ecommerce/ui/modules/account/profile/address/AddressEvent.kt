package com.renneno.ecommerce.ui.modules.account.profile.address

import address.AddressUiModel

/** What the address list sends to its view model: edit an address, add one, or go back. */
sealed interface AddressEvent {
    data class Edit(val address: AddressUiModel) : AddressEvent
    object Add : AddressEvent
    object Back : AddressEvent
}
