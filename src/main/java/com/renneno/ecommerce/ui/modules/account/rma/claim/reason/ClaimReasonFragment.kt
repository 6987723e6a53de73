package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.rmareason.ClaimReasonFragmentBase

class ClaimReasonFragment : ClaimReasonFragmentBase() {

    /**
     * The view model is scoped to this fragment and survives configuration changes.
     */
    override val viewModel by viewModels<ClaimReasonViewModel>()

    @Composable
    override fun handleNavigation() {
        ClaimReasonScreen(viewModel = viewModel)
    }
}
