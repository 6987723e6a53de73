package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import claim.ClaimBankFragmentBase
import claim.ClaimBankResultListener

/**
 * Hosts the bank step of a claim (declared nowhere; written from its Hilt base, which injects its analytics, and the
 * country result listener, which sends to its view model).
 */
class ClaimBankFragment : ClaimBankFragmentBase() {

    override val viewModel: ClaimBankViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the country picked in the country dialog comes back as a fragment result
        setFragmentResultListener("complaint_country_result", ClaimBankResultListener(this))
    }

    @Composable
    override fun handleNavigation() {
        ClaimBankScreen(viewModel)
    }
}
