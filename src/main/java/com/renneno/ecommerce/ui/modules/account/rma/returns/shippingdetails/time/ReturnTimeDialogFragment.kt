/*
 * Hosts the time picker. It creates a fragment-scoped ReturnTimeViewModel, gives it to the base
 * class and renders ReturnTimeDialog. Once the view exists, each uiState emission posts the chosen
 * slot as a fragment result and then closes.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.lambdas.HiltFragmentBase
import app.ui.lambdas.ReturnTimeViewModel

@AndroidEntryPoint
internal class ReturnTimeDialogFragment :
    HiltFragmentBase() {

    val viewModel by viewModels<ReturnTimeViewModel>()

    override fun getBaseViewModel(): BaseViewModel =
        viewModel

    @Composable
    override fun renderContent() {
        ReturnTimeDialog(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the picked time back and closes the dialog
        viewModel.uiState.observe(viewLifecycleOwner) {
            // A null emission posts no result but still dismisses, so the caller gets nothing for
            // this key.
            it?.let {
                // The same string is the request key and the bundle key, and a listener needs both
                // to read the slot.
                setFragmentResult("rma_time_result", bundleOf("rma_time_result" to it))
            }
            dismiss()
        }
    }
}
