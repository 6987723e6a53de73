/*
 * Shows a Compose time dialog backed by its own RmaTimeViewModel and returns the chosen value.
 * Each emission of dateSelectedEvent is published as a fragment result under REQ_KEY_TIME, and the
 * dialog then closes.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import rmatime.RmaBaseDialogFragment
import rmatime.RmaTimeViewModel

class RmaTimeDialogFragment : RmaBaseDialogFragment() {

    private val timeViewModel: RmaTimeViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = timeViewModel

    @Composable
    override fun Content() {
        RmaTimeDialog(timeViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        // bundleOf picks the Bundle type at runtime and throws for unsupported values.
        timeViewModel.dateSelectedEvent.observe(
            viewLifecycleOwner,
        ) {
            setFragmentResult(
                REQ_KEY_TIME,
                bundleOf(EXTRA_TIME to it),
            )
            dismiss()
        }
    }
}
