/*
 * Gives the base result fragment a fragment-scoped view model, and renders PrileRaResultScreen
 * from its composable handleNavigation override.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.result

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.prilera.result.PrileRaResultFragmentBase
import app.prilera.result.PrileRaResultViewModel

class PrileRaResultFragment : PrileRaResultFragmentBase() {
    /**
     * The view model is created lazily on first access and survives configuration changes.
     */
    override val viewModel by viewModels<PrileRaResultViewModel>()

    @Composable
    override fun handleNavigation() {
        PrileRaResultScreen(viewModel)
    }
}
