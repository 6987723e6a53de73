package com.renneno.ecommerce.ui.modules.account.wardrobe

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.compose.wardrobe.HiltWardrobeFragment

internal class WardrobeFragment : HiltWardrobeFragment() {

    /**
     * Fragment-scoped, so the view model outlives recomposition of the screen.
     */
    private val viewModel: WardrobeViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun handleNavigation() {
        // Rendering the screen here passes the same view model instance that getViewModel returns.
        WardrobeScreen(viewModel)
    }

}
