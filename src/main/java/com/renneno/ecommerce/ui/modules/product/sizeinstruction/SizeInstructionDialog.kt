/*
 * Shows size instructions in a dialog whose layout binds to SizeInstructionViewModel, and closes
 * the dialog each time the view model emits dismissEvent.
 */
package com.renneno.ecommerce.ui.modules.product.sizeinstruction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSizeInstructionBinding
import javax.inject.Inject
import util.DialogHelper

@AndroidEntryPoint
class SizeInstructionDialog : BaseDialogFragment<FragmentSizeInstructionBinding>(R.layout.dialog_size_instruction) {

    override val viewModel: SizeInstructionViewModel by viewModels()

    @Inject
    lateinit var helper: DialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Setting the lifecycle owner lets LiveData used in layout expressions refresh the
            // views while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SizeInstructionDialog.viewModel
        }
        // Observing with the view lifecycle detaches the observer when the view is destroyed, so a
        // destroyed view stops receiving dismiss calls.
        viewModel.dismissEvent.observe(viewLifecycleOwner) { dismiss() }
    }
}
