/*
 * Hosts the military loyalty screen in a fragment, obtaining its view model through viewModels()
 * and passing it to LoyaltyMilitaryScreen.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.military

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import ui.BaseComposeFragment

class LoyaltyMilitaryFragment : BaseComposeFragment() {

    override val viewModel: LoyaltyMilitaryViewModel by viewModels()

    @Composable
    override fun ComposeUI() {
        LoyaltyMilitaryScreen(viewModel)
    }
}
