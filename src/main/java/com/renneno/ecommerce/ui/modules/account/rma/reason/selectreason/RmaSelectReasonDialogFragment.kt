/*
 * Supplies a fragment-scoped RmaSelectReasonViewModel through viewModels and renders
 * RmaSelectReasonDialog with it as the Compose content.
 */
package com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import rmareason.BaseComposeFragment

internal class RmaSelectReasonDialogFragment : BaseComposeFragment() {

    override val viewModel by viewModels<RmaSelectReasonViewModel>()

    @Composable
    override fun Content() {
        RmaSelectReasonDialog(viewModel)
    }
}
