/*
 * Shows a list of return reasons in a dialog, fed by the view model's items LiveData. Tapping a
 * row passes it to the view model's onSelectItem. The dialog closes itself whenever selectedItem
 * emits, so the view model decides when a choice is final.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reason

import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsReasonDialogBinding
import reasondialog.ReasonItemsAdapter
import reasondialog.ReturnsReasonDialogViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

@AndroidEntryPoint
internal class ReturnsReasonDialog : BaseDialog<ReturnsReasonDialogBinding, ReturnsReasonDialogViewModel>(R.layout.returns_reason_dialog) {

    override val viewModel by viewModels<ReturnsReasonDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback is a method reference on the view model, so the adapter keeps no
        // selection state of its own.
        val itemsAdapter = ReasonItemsAdapter(ReasonItemsAdapter.DIFF_CALLBACK).apply { onItemClick = viewModel::onSelectItem }

        binding.recyclerView.adapter = itemsAdapter

        viewModel.items.observe(
            viewLifecycleOwner,
            Observer { itemsAdapter.submitList(it) }
        )

        // The emitted value is ignored. LiveData hands its current value to a new observer, so if
        // selectedItem already holds a value, the dialog dismisses as soon as it is shown.
        viewModel.selectedItem.observe(
            viewLifecycleOwner,
            Observer { dismiss() }
        )
    }

    companion object {
        internal const val defaultState = 0
    }
}
