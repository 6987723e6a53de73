package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import telnobex.TelnoBexFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class TelnoBexFragment : TelnoBexFragmentBase() {

    /**
     * Scoped to this fragment, so the selection in the state outlives recomposition and
     * configuration changes.
     */
    private val viewModel by viewModels<TelnoBexViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun handleNavigation() {
        TelnoBexScreen(viewModel)
    }
}
