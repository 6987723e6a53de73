/*
 * Hosts the loyalty program info screen in a Compose fragment, handing the base class a
 * fragment-scoped view model and drawing LoyaltyProgramInfoScreen with it.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class LoyaltyProgramInfoFragment : BaseComposeFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel: LoyaltyProgramInfoViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content(i: Int, composer: Composer) {
        LoyaltyProgramInfoScreen(
            loyaltyProgramInfoViewModel = viewModel,
            composer = composer,
            i = 0
        )
    }
}
