/*
 * Fragment that obtains a ClaimSuccessViewModel and shows ClaimSuccessScreen with it from its
 * composable handleNavigation override.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.success

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import claim.success.ClaimSuccessHiltFragment
import claim.success.ClaimSuccessViewModel

class ClaimSuccessFragment : ClaimSuccessHiltFragment() {

    /**
     * viewModels() creates the instance lazily and keeps it for this fragment's lifetime.
     */
    override val viewModel: ClaimSuccessViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ClaimSuccessScreen(viewModel)
    }
}
