package com.renneno.ecommerce.ui.modules.sizeinstruction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.navigation.navArgs
import databinding.FragmentSizeInstructionBinding
import dialog.BaseDialog
import dialog.SizeInstructionDialogArgs
import pl.com.renneno.ecommerce.R
import util.AppInfo
import javax.inject.Inject

class SizeInstructionDialog :
    BaseDialog<FragmentSizeInstructionBinding, SizeInstructionViewModel>(
        R.layout.dialog_size_instruction,
    ) {

    override val viewModel by viewModels<SizeInstructionViewModel>()
    private val args by navArgs<SizeInstructionDialogArgs>()

    @Inject lateinit var dataBindingHolder: AppInfo

    /**
     * The product must be set before loadData reads it; running this in onCreate rather than
     * onViewCreated loads once per fragment instance, not again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.product = args.product
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // The HTML string is loaded with no base URL, so relative links or images in it cannot
        // resolve.
        viewModel.instructionText.observe(viewLifecycleOwner) { instruction ->
            binding.web.loadDataWithBaseURL(
                null,
                instruction,
                "text/html",
                "utf-8",
                null,
            )
        }
    }
}
