/*
 * Holds the Categories tab's three flags and reads them either from a navigation bundle or from a
 * view model's saved state.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The Categories tab's arguments (taxonomy_fragment): whether it opens in search mode, and its bars. */
data class TaxonomyFragmentArgs(
    val isInitialSearch: Boolean = false,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * Any flag missing from the bundle reads as false, so an empty bundle turns all three off.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaxonomyFragmentArgs = TaxonomyFragmentArgs(
            bundle.getBoolean("isInitialSearch", false),
            bundle.getBoolean("showNavBar", false),
            bundle.getBoolean("showToolbar", false),
        )

        /**
         * Here an absent or null entry becomes false in the same way.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaxonomyFragmentArgs = TaxonomyFragmentArgs(
            savedStateHandle.get<Boolean>("isInitialSearch") ?: false,
            savedStateHandle.get<Boolean>("showNavBar") ?: false,
            savedStateHandle.get<Boolean>("showToolbar") ?: false,
        )
    }
}
