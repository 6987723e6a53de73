/*
 * Shows the details bottom sheet bound to its view model. Once the root view is laid out, it
 * resizes the sheet's peek height from the measured view height and a dimension margin, then
 * collapses it.
 */
package com.renneno.ecommerce.ui.modules.welbenix.details

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseBottomDialog as BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import databinding.ClothesMachineDetailsBinding as BottomDialogWelbeNixDetailsBinding

@AndroidEntryPoint
class WelbeNixDetailsBottomDialog :
    BaseFragment<BottomDialogWelbeNixDetailsBinding>(R.layout.bottom_dialog_clothes_machine_details) {

    private val detailsViewModel: WelbeNixDetailsViewModel by viewModels()

    override val viewModel get() = detailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Without a lifecycle owner, LiveData used in the layout's bindings would not update
            // the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = detailsViewModel
        }

        // Adjusts the bottom sheet once the view has been laid out
        binding.root.post {
            // When the fragment has no dialog, the sheet is left as it is.
            dialog?.let {
                val parent = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                with(BottomSheetBehavior.from(parent)) {
                    val margin =
                        resources.getDimensionPixelSize(R.dimen.clothes_machine_dialog_margin)
                    // This runs inside post, so the view height is already measured. For example,
                    // a height of 900 px and a margin of 100 px give a peek height of 800 px.
                    peekHeight = requireView().height - margin
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    skipCollapsed = true
                }
            }
        }
    }

}
