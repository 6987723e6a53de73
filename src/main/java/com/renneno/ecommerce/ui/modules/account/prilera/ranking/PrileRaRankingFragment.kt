/*
 * Hilt fragment that gets a fragment-scoped PrileRaRankingViewModel, whose construction starts the
 * ranking load, exposes it as a BaseViewModel, and draws PrileRaRankingScreen.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import ranking.HiltRankingFragmentBase

@AndroidEntryPoint
class PrileRaRankingFragment : HiltRankingFragmentBase() {
    override val viewModel: PrileRaRankingViewModel by viewModels()

    val baseViewModel: BaseViewModel
        get() = viewModel

    @Composable
    override fun handleNavigation() {
        PrileRaRankingScreen(viewModel)
    }
}
