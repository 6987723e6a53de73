/*
 * Screen fragment for the return reason: Content draws RmaReasonScreen from a fragment-scoped
 * RmaReasonViewModel, and getViewModel exposes that same instance to BaseScreenFragment.
 */
package com.renneno.ecommerce.ui.modules.account.rma.reason

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import rmareason.BaseScreenFragment
import rmareason.RmaReasonViewModel

internal class RmaReasonFragment : BaseScreenFragment() {

    private val viewModel: RmaReasonViewModel by viewModels()

    @Composable
    override fun Content() {
        RmaReasonScreen(viewModel)
    }

    override fun getViewModel(): BaseViewModel = viewModel
}
