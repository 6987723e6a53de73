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

@AndroidEntryPoint
class DrasaRioDialogFragment :
    ViewBindingFragment<SizeChooserBinding>(R.layout.dialog_product_size_chooser) {

    override val viewModel: DrasaRioViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Binding expressions observe LiveData only with a lifecycle owner set; the view owner
        // stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = DrasaRioAdapter(DrasaRioItemDiffCallback)
        binding.recyclerView.adapter = adapter

        // The list and the events are tied to the view lifecycle, so a recreated view observes
        // again without duplicate observers.
        viewModel.variantItems.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }
}
