/*
 * Shows a Compose date dialog backed by its own RmaDateViewModel and returns the picked date to
 * the caller. After the view is created, each value from dateSelectedEvent becomes a fragment
 * result under REQ_KEY_DATE, and the dialog then closes.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.date

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import rmadate.RmaBaseDialogFragment
import rmadate.RmaDateViewModel

class RmaDateDialogFragment : RmaBaseDialogFragment() {

    private val dateViewModel: RmaDateViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = dateViewModel

    @Composable
    override fun Content() {
        RmaDateDialog(dateViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedFlow = dateViewModel.dateSelectedEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle only collects while the view lifecycle is at least STARTED, and
            // the view-scoped launch ends when the view is destroyed.
            selectedFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                setFragmentResult(
                    REQ_KEY_DATE,
                    Bundle().apply { putParcelable(EXTRA_DATE, it) },
                )
                // Dismissing after the first result means one selection closes the dialog.
                dismiss()
            }
        }
    }
}
