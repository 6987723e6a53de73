/*
 * Shows the loyalty program ad screen in a Compose fragment and gives it a view model scoped to
 * this fragment.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.ad

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import common.BaseComposeFragment

class LoyaltyProgramAdFragment : BaseComposeFragment() {

    override val viewModel: LoyaltyProgramAdViewModel by viewModels()

    @Composable
    override fun Content() = LoyaltyProgramAdScreen(viewModel)
}
