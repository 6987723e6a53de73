package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import telnobex.TelnoBexFragmentBase

class TelnoBexFragment : TelnoBexFragmentBase() {

    /**
     * Scoped to this fragment, so the selection in the state outlives recomposition and
     * configuration changes.
     */
    override val viewModel by viewModels<TelnoBexViewModel>()

    @Composable
    override fun handleNavigation() {
        TelnoBexScreen(viewModel)
    }
}
