/*
 * Hosts the return date dialog on top of ReturnDateFragmentBase and gives it the fragment-scoped
 * view model. After the view is created, it collects the view model's eventFlow. Each event is
 * published as a fragment result, and then the dialog is dismissed.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import returns.ReturnDateFragmentBase
import returns.ReturnDateViewModel

class ReturnDateDialogFragment : ReturnDateFragmentBase() {

    /**
     * viewModels() ties this instance to the fragment, so it survives configuration changes.
     */
    private val viewModel: ReturnDateViewModel by viewModels()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated because it relies on viewLifecycleOwner, which exists only
        // once the view has been created.
        initializeResultObserver()
    }

    private fun initializeResultObserver() {
        val owner = viewLifecycleOwner
        // The collection is cancelled when the view is destroyed. flowWithLifecycle pauses it
        // below STARTED.
        owner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { setFragmentResult("rma_date_result", bundleOf("rma_date_result" to it)); dismiss() }
        }
    }

    @Composable
    override fun renderContent() {
        ReturnDateDialog(viewModel)
    }
}
