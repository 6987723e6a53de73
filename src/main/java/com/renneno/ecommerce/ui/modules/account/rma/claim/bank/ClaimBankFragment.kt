package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import claim.ClaimBankFragmentBase

/**
 * Hosts the bank step of a claim (declared nowhere; written from its Hilt base, which injects its analytics, and the
 * country result listener, which sends to its view model).
 */
class ClaimBankFragment : ClaimBankFragmentBase() {

    override val viewModel: ClaimBankViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ClaimBankScreen(viewModel)
    }
}
