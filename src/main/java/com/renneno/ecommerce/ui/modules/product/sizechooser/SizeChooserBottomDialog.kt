/*
 * Bottom sheet that lists sizes from CartSummaryViewModel and dismisses itself when that view
 * model emits an event. The adapter is fed by the sizes LiveData, and both observers are bound to
 * the view lifecycle.
 */
package com.renneno.ecommerce.ui.modules.product.sizechooser

import adapters.DrasaRioAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSizeChooserBinding
import drasario.DrasaRioItemDiffCallback

@AndroidEntryPoint
class SizeChooserBottomDialog :
    BaseBottomSheetDialogFragment<FragmentSizeChooserBinding, CartSummaryViewModel>(
        R.layout.fragment_size_chooser
    ) {

    private val viewModelDelegate by viewModels<CartSummaryViewModel>()

    /**
     * Fulfils the base class's viewModel through the lazy viewModels() delegate, so the instance
     * is created on first access.
     */
    override val viewModel get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModelDelegate
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = DrasaRioAdapter(DrasaRioItemDiffCallback)
        binding.sizeList.adapter = adapter
        viewModelDelegate.sizes.observe(viewLifecycleOwner, adapter::submitList)
        viewModelDelegate.events.observe(viewLifecycleOwner, ::onEventReceived)
    }

    private fun onEventReceived(event: SizeChooserEvent) {
        // Both event kinds dismiss the sheet, so choosing a size and closing end the same way
        // here.
        when (event) {
            is SizeChooserEvent.Close -> dismiss()
            is SizeChooserEvent.CartSelectSize -> dismiss()
        }
    }
}
