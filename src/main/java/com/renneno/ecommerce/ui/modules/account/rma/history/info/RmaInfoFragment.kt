/*
 * Hosts the return-info screen: it gets RmaInfoViewModel through the fragment's viewModels
 * delegate, hands it to the base class as a BaseViewModel, and renders RmaInfoScreen with it in
 * handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.delivery.rma.RmaInfoFragmentBase

class RmaInfoFragment : RmaInfoFragmentBase() {

    private val viewModelDelegate by viewModels<RmaInfoViewModel>()

    override val viewModel: BaseViewModel get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        RmaInfoScreen(viewModel = viewModelDelegate)
    }
}
