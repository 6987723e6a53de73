/*
 * Shows a product's technology details in a bottom sheet whose layout binds to
 * ProductTechnologyViewModel and to the productId taken from navigation arguments. Links in the
 * description text are handled by LinkMovementHelper, which reports them to a
 * ProductDescriptionLinkListener built with this fragment. Tapping the root view dismisses the
 * fragment four parentFragment levels up, but only if that ancestor is a
 * BottomSheetDialogFragment; otherwise the tap does nothing.
 */
package com.renneno.ecommerce.ui.modules.product.technology

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductTechnologyBinding
import producttechnology.ProductTechnologyBottomDialogArgs
import producttechnology.ProductTechnologyViewModel
import util.LinkMovementHelper

@AndroidEntryPoint
class ProductTechnologyBottomDialog :
    BaseBottomSheetDialogFragment<FragmentProductTechnologyBinding, ProductTechnologyViewModel>(R.layout.fragment_product_technology) {

    private val args: ProductTechnologyBottomDialogArgs by navArgs()

    override val viewModel: ProductTechnologyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData used in layout expressions would not update the
            // views.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@ProductTechnologyBottomDialog.viewModel
            this.productId = args.productId
            description.movementMethod = LinkMovementHelper(
                listener = ProductDescriptionLinkListener(this@ProductTechnologyBottomDialog)
            )
            // Dismiss the enclosing bottom sheet dialog
            root.setOnClickListener {
                (parentFragment?.parentFragment?.parentFragment?.parentFragment as? BottomSheetDialogFragment)?.dismiss()
            }
        }
    }
}
