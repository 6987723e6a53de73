/*
 * Navigation arguments of the onboarding screen, rebuilt from a SavedStateHandle.
 */
package com.renneno.ecommerce.ui.modules.onboard

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the onboarding screen (main_nav_graph's onboard_fragment); both flags default to false.
 */
data class OnboardFragmentArgs(
    val showToolbar: Boolean = false,
    val forceLogout: Boolean = false,
) : NavArgs {
    /**
     * A missing key or a null value becomes false through the elvis operator, so the handle never
     * needs to hold either flag.
     */
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardFragmentArgs =
            OnboardFragmentArgs(
                savedStateHandle.get<Boolean>("showToolbar") ?: false,
                savedStateHandle.get<Boolean>("forceLogout") ?: false,
            )
    }
}
