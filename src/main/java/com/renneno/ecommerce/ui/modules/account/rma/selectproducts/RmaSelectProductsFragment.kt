package com.renneno.ecommerce.ui.modules.account.rma.selectproducts

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import common.BaseFragment

class RmaSelectProductsFragment : BaseFragment() {

    // Scoped to the navigation graph so the quantity dialog works on the same instance
    private val viewModel by navGraphViewModels<RmaSelectProductsViewModel>(R.id.rma_navigation) {
        // The factory argument only spells out the default factory, so this fragment builds the
        // model the same way the dialog's lookup does.
        defaultViewModelProviderFactory
    }

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() = RmaSelectProductsScreen(viewModel)

}
