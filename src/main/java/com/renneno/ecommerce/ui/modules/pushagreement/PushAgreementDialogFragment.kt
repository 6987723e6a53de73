/*
 * Shows the push agreement dialog inside a bottom sheet. The fragment renders the dialog
 * composable with its view model and expands the sheet once the view exists. It then forwards the
 * view model's output: a DismissBottomSheet action navigates up, and each event is shown as a
 * snackbar.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.base.HiltFragment
import app.base.PushAgreementViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet
import com.renneno.ecommerce.ui.modules.account.coupons.details.collectWithLifecycle

class PushAgreementDialogFragment : HiltFragment() {

    private val viewModel: PushAgreementViewModel by viewModels()

    /**
     * Hands the same view model instance to the base class.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        PushAgreementDialog(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()

        // Collection uses the view's lifecycle owner, so it is tied to the view rather than the
        // fragment.
        viewModel.actions.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                DismissBottomSheet -> navigateUp()
            }
        }
        viewModel.events.collectWithLifecycle(viewLifecycleOwner, ::showSnackbar)
    }
}
