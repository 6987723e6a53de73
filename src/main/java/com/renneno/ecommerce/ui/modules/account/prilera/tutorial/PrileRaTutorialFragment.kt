/*
 * Fragment that shows the tutorial screen through the base class's composable navigation hook.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.screens3.ScreenViewModel
import app.ui.screens3.PrileRaTutorialFragmentBase

class PrileRaTutorialFragment : PrileRaTutorialFragmentBase() {
    /**
     * Scoped to this fragment's own ViewModelStore, not the activity's.
     */
    override val viewModel: ScreenViewModel by viewModels(
        ownerProducer = { this },
    )

    @Composable
    override fun handleNavigation() {
        PrileRaTutorialScreen(viewModel)
    }
}
