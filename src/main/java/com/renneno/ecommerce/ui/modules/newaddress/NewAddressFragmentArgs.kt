package com.renneno.ecommerce.ui.modules.newaddress

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Address

/** The older account address form's argument (declared nowhere; written from its view model): the address to edit, or none. */
data class NewAddressFragmentArgs(val addressToEdit: Address? = null) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            NewAddressFragmentArgs(savedStateHandle.get<Address>("addressToEdit"))
    }
}
