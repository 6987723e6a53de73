/*
 * Hosts the return-reason screen in a fragment: an RmaReturnViewModel scoped to this fragment is
 * created lazily and passed to ReturnReasonScreen when handleNavigation is composed.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rma2.ReturnReasonHiltFragment
import app.rma2.RmaReturnViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ReturnReasonFragment : ReturnReasonHiltFragment() {

    override val viewModel: RmaReturnViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ReturnReasonScreen(viewModel)
    }
}
