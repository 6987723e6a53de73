/*
 * Hosts the return reason selection dialog, building its view model lazily and binding that one
 * instance to both the base class and the dialog composable.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rma.returns.ReturnSelectReasonFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ReturnSelectReasonDialogFragment : ReturnSelectReasonFragmentBase() {

    val viewModel: ReturnSelectReasonViewModel by viewModels()

    /**
     * The base class gets the same instance that renderContent passes to the dialog.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        ReturnSelectReasonDialog(
            viewModel = viewModel,
        )
    }
}
