package com.renneno.ecommerce.ui.modules.loyaltyprogram.history

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.W1_2
import loyaltyhistory.LoyaltyProgramHistoryBaseFragment

class LoyaltyProgramHistoryFragment : LoyaltyProgramHistoryBaseFragment() {

    override val viewModel: LoyaltyProgramHistoryViewModel by viewModels()

    @Composable
    override fun Content() {
        // The whole screen is drawn from this view model's state.
        W1_2.d(viewModel)
    }

}
