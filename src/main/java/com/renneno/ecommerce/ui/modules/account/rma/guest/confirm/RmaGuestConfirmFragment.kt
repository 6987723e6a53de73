/*
 * Hosts the guest return confirmation step with a fragment-scoped ReturnsGuestViewModel, shared by
 * the messages2 observer and the RmaGuestConfirmScreen it composes.
 */
package com.renneno.ecommerce.ui.modules.account.rma.guest.confirm

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.guestorder.BaseRmaHiltFragment
import app.guestorder.ReturnsGuestViewModel
import app.guestorder.gotMessage
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class RmaGuestConfirmFragment : BaseRmaHiltFragment() {

    private val viewModelDelegate by viewModels<ReturnsGuestViewModel>()

    override val viewModel get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to viewLifecycleOwner drops the observer with the view, so it is not stacked
        // when the view is recreated; gotMessage receives this fragment's NavController.
        viewModelDelegate.messages2.observe(
            viewLifecycleOwner,
            gotMessage(findNavController())
        )
    }

    @Composable
    override fun handleNavigation() {
        RmaGuestConfirmScreen(viewModelDelegate)
    }

}
