/*
 * Shows the loyalty points history as Compose content by rendering LoyaltyProgramHistoryScreen
 * with the view model obtained through viewModels().
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.history

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import loyaltyhistory.LoyaltyProgramHistoryBaseFragment
import loyaltyhistory.LoyaltyProgramHistoryScreen

class LoyaltyProgramHistoryFragment : LoyaltyProgramHistoryBaseFragment() {

    override val viewModel: LoyaltyProgramHistoryViewModel by viewModels()

    @Composable
    override fun Content() {
        LoyaltyProgramHistoryScreen(viewModel)
    }

}
