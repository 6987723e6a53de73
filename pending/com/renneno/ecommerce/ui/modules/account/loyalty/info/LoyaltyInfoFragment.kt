package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.loyalty.info.BaseLoyaltyInfoFragment

class LoyaltyInfoFragment : BaseLoyaltyInfoFragment() {

    private val viewModel: LoyaltyInfoViewModel by viewModels()

    /**
     * The base fragment receives the same instance that the screen uses.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun handleNavigation() {
        // The screen is given the view model directly, so its events and state go through this
        // fragment's instance.
        LoyaltyInfoScreen(viewModel)
    }
}
