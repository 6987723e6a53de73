/*
 * The fragment gets a fragment-scoped LoyaltyInfoViewModel through viewModels() and renders
 * LoyaltyInfoScreen with it inside the handleNavigation composable.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.loyalty.info.BaseLoyaltyInfoFragment

class LoyaltyInfoFragment : BaseLoyaltyInfoFragment() {

    override val viewModel: LoyaltyInfoViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        LoyaltyInfoScreen(viewModel)
    }
}
