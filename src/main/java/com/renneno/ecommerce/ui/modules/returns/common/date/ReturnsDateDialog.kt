/*
 * Shows selectable return dates in a dialog and returns the chosen item to the caller as a
 * fragment result. The items are observed from the view model, so every emission of items
 * resubmits the list. A tap goes to onItemSelected, and each selectedItem emission posts the
 * result and dismisses the dialog.
 */
package com.renneno.ecommerce.ui.modules.returns.common.date

import databinding.DialogDateBinding
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ReturnsDateDialog :
    BaseDialog<DialogDateBinding, ReturnsDateViewModel>(
        // layout resource id
        2131558444,
    ) {
    override val viewModel: ReturnsDateViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter =
            ReturnsDateAdapter(ReturnsDateAdapter.DIFF_CALLBACKS)
        adapter.onItemSelected = viewModel::onItemSelected
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            setFragmentResult(
                PRODUCT_SELECTION_DATE,
                bundleOf(KEY_PRODUCT_SELECTION_SELECTED_DATE to item),
            )
            dismiss()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
