/*
 * Fragment that obtains its fragment-scoped WardrobeViewModel through viewModels() and renders
 * WardrobeScreen with it.
 */
package com.renneno.ecommerce.ui.modules.account.wardrobe

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.compose.wardrobe.HiltWardrobeFragment

internal class WardrobeFragment : HiltWardrobeFragment() {

    override val viewModel: WardrobeViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        WardrobeScreen(viewModel)
    }

}
