/*
 * Holds the regulation element screen's arguments. They are built either from a navigation bundle
 * or from a saved-state handle, and both paths end in the same bundle parser, imported under
 * another name.
 */
package app.nav.regulation

import android.os.Bundle
import app.ui5.fromBundle as loyaltyHistoryScreensFromBundle
import androidx.navigation.NavArgs
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.RegulationKind

data class RegulationElementFragmentArgs(
    val regulationElementId: Int,
    val regulationKind: RegulationKind,
    val showNavBar: Boolean,
    val showToolbar: Boolean,
    val elevatedToolbar: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(value: Bundle): RegulationElementFragmentArgs {
            return loyaltyHistoryScreensFromBundle(value)
        }

        /** The arguments as the view model's saved state holds them (the navigation's bundle, key by key). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegulationElementFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    }
}
