/*
 * Shows a dialog whose recycler view lists the view model's items and turns each error text the
 * view model publishes into a toast; all wiring happens once the dialog's view exists.
 */
package com.renneno.ecommerce.ui.modules.returns.common.time

import observers.ObserverWrapper
import databinding.ReturnsTimeBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class ReturnsTimeDialog : BaseDialog<ReturnsTimeBinding, ReturnsTimeViewModel>(2131558447) {

    public override val viewModel: ReturnsTimeViewModel by viewModels()

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each created view, so a recreated view starts empty and is
        // refilled from the observed items.
        val adapter: ReturnsTimeAdapter = ReturnsTimeAdapter(ReturnsTimeAdapter.DiffCallback)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed, so
        // the adapter of a dead view is never fed.
        viewModel.items.observe(viewLifecycleOwner, ObserverWrapper { response -> adapter.submitList(response) })
        viewModel.errorTexts.observe(viewLifecycleOwner, ObserverWrapper { errorMessage: String? -> application().showToast(errorMessage) })
    }
}
