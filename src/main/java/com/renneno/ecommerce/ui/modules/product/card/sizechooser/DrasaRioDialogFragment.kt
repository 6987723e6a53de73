/*
 * Shows the product size chooser dialog. It binds DrasaRioViewModel to the layout, feeds the view
 * model's variant items into a list adapter and reacts to two event streams. A chosen variant
 * arrives on events, which closes the dialog and hands the product, cart product, variant and
 * request code to the requesting screen as a fragment result. Fragment events carry a lambda that
 * the fragment runs on itself, such as showing a message dialog.
 */
package com.renneno.ecommerce.ui.modules.product.card.sizechooser

import adapters.DrasaRioAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.SizeChooserBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.fragment.ViewBindingFragment
import pl.com.renneno.ecommerce.R
import drasario.DrasaRioItemDiffCallback
import drasario.DrasaRioResult
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

@AndroidEntryPoint
class DrasaRioDialogFragment :
    Hilt_DrasaRioDialogFragment(R.layout.dialog_product_size_chooser) {

    val viewModel: DrasaRioViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SizeChooserBinding).viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update; the view's owner stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = DrasaRioAdapter(DrasaRioItemDiffCallback)
        (binding as SizeChooserBinding).recyclerView.adapter = adapter

        // Each new list replaces the shown one, and DrasaRioItemDiffCallback decides which rows
        // change.
        viewModel.variantItems.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        // Each event's action is invoked with this fragment, so the view model can reach fragment
        // methods such as showErrorDialog.
        viewModel.fragmentEvents.observe(viewLifecycleOwner) { it.action(this) }
    }

    /** Shows [message] (the wardrobe's suggestion) in a dialog over the chooser. */
    fun showErrorDialog(message: String) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /** A size in stock was chosen: the chooser closes and hands the choice to the screen that asked under its request key. */
    private fun handleEvent(result: DrasaRioResult) {
        // The result goes to the parent fragment manager, so a listener there under the same
        // request key receives it; the bundle keys below are the ones that listener must read.
        findNavController().popBackStack()
        parentFragmentManager.setFragmentResult(result.requestKey, Bundle().apply {
            putSerializable("size_chooser_product", result.product)
            putSerializable("size_chooser_product_cart", result.cartProduct)
            putSerializable("size_chooser_variant", result.variant)
            putInt("size_chooser_request_code", result.requestCode)
        })
    }
}
