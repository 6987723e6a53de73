package com.renneno.ecommerce.ui.modules.cart.benefits

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The cart benefits screen's argument: whether it offers to skip (false when absent). */
data class CartBenefitsFragmentArgs(val showSkipButton: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartBenefitsFragmentArgs =
            CartBenefitsFragmentArgs(savedStateHandle.get<Boolean>("showSkipButton") ?: false)
    }
}
