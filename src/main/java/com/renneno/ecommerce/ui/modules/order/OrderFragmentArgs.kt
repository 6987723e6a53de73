package com.renneno.ecommerce.ui.modules.order

import androidx.lifecycle.SavedStateHandle

/** The older order list's argument (declared nowhere; written from its view model): whether it opens after checkout. */
data class OrderFragmentArgs(val isFromCartFinal: Boolean = false) {
    companion object {
        fun fromSavedStateHandle(handle: SavedStateHandle) = OrderFragmentArgs(handle.get<Boolean>("isFromCartFinal") ?: false)
    }
}
