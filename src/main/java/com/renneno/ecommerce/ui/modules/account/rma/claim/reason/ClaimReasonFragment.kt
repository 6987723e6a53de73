/*
 * Hosts the claim reason step: it renders ClaimReasonScreen with this fragment's view model and
 * pops the back stack each time that view model's retries emits.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.rmareason.ClaimReasonFragmentBase

class ClaimReasonFragment : ClaimReasonFragmentBase() {

    /**
     * Fragment-scoped, so the screen and the retries observer share one instance.
     */
    override val viewModel by viewModels<ClaimReasonViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back (the handler's retry) leaves the reason step.
        viewModel.retries.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    @Composable
    override fun handleNavigation() {
        ClaimReasonScreen(viewModel = viewModel)
    }
}
