/*
 * Fragment whose handleNavigation renders LoyaltyAdScreen with a LoyaltyAdViewModel obtained
 * through viewModels.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui2.HiltBaseFragment

class LoyaltyAdFragment : HiltBaseFragment() {

    override val viewModel by viewModels<LoyaltyAdViewModel>()

    @Composable
    override fun handleNavigation() {
        LoyaltyAdScreen(viewModel)
    }
}
