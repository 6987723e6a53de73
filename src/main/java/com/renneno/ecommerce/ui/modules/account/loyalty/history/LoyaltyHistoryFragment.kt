/*
 * Hosts the loyalty points history screen as a Hilt-injected fragment that renders HistoryScreen
 * with its LoyaltyHistoryViewModel.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.history

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.loyalty2.InjectableLoyaltyHistory
import app.ui5.HistoryScreen

@AndroidEntryPoint
class LoyaltyHistoryFragment : InjectableLoyaltyHistory() {
    private val viewModel: LoyaltyHistoryViewModel by viewModels()

    /**
     * Hands the same fragment-scoped view model to the base class.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        HistoryScreen(viewModel = viewModel)
    }
}
