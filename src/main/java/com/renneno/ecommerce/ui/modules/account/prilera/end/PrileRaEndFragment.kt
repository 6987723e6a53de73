package com.renneno.ecommerce.ui.modules.account.prilera.end

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.altavex.ViewModelComposeFragment
import skijumpend.PrileRaEndViewModel

/** The ski jumping game's end (ski_jumping_end_fragment), opened by the result's end button. */
class PrileRaEndFragment : ViewModelComposeFragment() {
    override val viewModel by viewModels<PrileRaEndViewModel>()

    @Composable
    override fun handleNavigation() {
        PrileRaEndContent(viewModel)
    }
}
