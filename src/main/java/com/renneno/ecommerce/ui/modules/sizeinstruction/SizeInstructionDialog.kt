/*
 * Shows a product's size or nutrition instruction as HTML inside a dialog's web view. onCreate
 * builds a Product from the navigation arguments and starts the view model's load. onViewCreated
 * binds the view model to the layout and renders each emitted instructionText value in the web
 * view.
 */
package com.renneno.ecommerce.ui.modules.sizeinstruction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import databinding.FragmentSizeInstructionBinding
import dialog.BaseDialog
import dialog.SizeInstructionDialogArgs
import pl.com.renneno.ecommerce.R
import core.AppInfo
import com.renneno.ecommerce.data.api.models.Product
import javax.inject.Inject

class SizeInstructionDialog :
    BaseDialog<FragmentSizeInstructionBinding, SizeInstructionViewModel>(
        R.layout.dialog_size_instruction,
    ) {

    private val viewModel by viewModels<SizeInstructionViewModel>()
    override fun getViewModel(): com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel? = viewModel
    private val args by navArgs<SizeInstructionDialogArgs>()

    @Inject lateinit var dataBindingHolder: AppInfo

    /**
     * When the fragment is recreated, onCreate runs again while the viewModels-scoped view model
     * survives, so the load is repeated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null productSku becomes an empty string. This assignment must come before loadData,
        // which reads the lateinit product.
        viewModel.product = Product(sku = args.productSku.orEmpty(), sex = args.sex, isFuel = args.isFuel, isShoe = args.isShoe, isAccessory = args.isAccessory)
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // With the view lifecycle owner, the layout's LiveData expressions stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // Each new value replaces the whole page, loaded as UTF-8 HTML with no base URL.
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
