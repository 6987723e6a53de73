/*
 * Shows a bottom sheet that lists items from the view model. After the base class sets up the
 * binding, the view model and view lifecycle are bound to the layout and the sheet is opened
 * fully. A RecyclerView adapter starts empty and is refilled with each list the view model's items
 * emit.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitydialog

import app.availability.AvailabilityAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import availability.AvailabilityViewModel
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAvailabilityBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

@AndroidEntryPoint
class AvailabilityBottomSheetDialog :
    BaseBottomSheetDialogFragment<FragmentAvailabilityBottomSheetBinding, AvailabilityViewModel>(
        R.layout.fragment_availability_bottom_sheet,
    ) {

    override val viewModel: AvailabilityViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            vm = viewModel
            // The binding follows the view's lifecycle rather than the fragment's, so bound
            // LiveData stops updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        // dialog is null when the fragment is not shown as a dialog, and behavior exists only on a
        // bottom sheet dialog, so both checks guard the call.
        dialog?.let {
            if (it is SheetDialog) {
                // 3 is the bottom sheet behavior's expanded state, so the sheet opens at full
                // height instead of its peek height.
                it.behavior?.setState(3)
            }
        }
        val adapter = AvailabilityAdapter(2)
        adapter.items = emptyList()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Each emitted list replaces the adapter's contents, and observation ends with the view.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submit(it)
        }
    }
}
