/*
 * Stores a received easter egg in the toolbar state, leaving its other fields unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import app.wrappers.EasterEggUiModel
import kotlinx.coroutines.flow.update

private fun ProductListingViewModel.collectEasterEgg(easterEgg: EasterEggUiModel) {
    toolbarState.update {
        it.copy(easterEgg = easterEgg)
    }
}
