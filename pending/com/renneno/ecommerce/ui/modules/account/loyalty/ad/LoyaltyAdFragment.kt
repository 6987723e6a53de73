package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import common.BaseHiltFragment

class LoyaltyAdFragment : BaseHiltFragment() {

    /**
     * Scoped to this fragment, so a new view model is created each time it is shown.
     */
    override val viewModel by viewModels<LoyaltyAdViewModel>()

    @Composable
    override fun Content() {
        LoyaltyAdScreen(viewModel)
    }
}
