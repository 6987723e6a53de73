/*
 * Hosts the guest RMA form as a Hilt-injected fragment: it takes a fragment-scoped
 * RmaGuestFormViewModel and returns RmaGuestFormScreen from handleNavigation as its composable
 * content.
 */
package com.renneno.ecommerce.ui.modules.account.rma.guest.form

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.rma.HiltRmaGuestFormFragment

@AndroidEntryPoint
class RmaGuestFormFragment : HiltRmaGuestFormFragment() {
    override val viewModel: RmaGuestFormViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        RmaGuestFormScreen(viewModel = viewModel)
    }

    override fun showMessage(text: String) {}
}
