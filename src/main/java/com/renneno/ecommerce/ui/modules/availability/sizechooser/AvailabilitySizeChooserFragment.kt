/*
 * Shows a product's variants as a vertical, divider-separated list of sizes and forwards the
 * tapped size to the view model. The product arrives through navigation arguments and is stored on
 * the view model in onCreate, so it is already set when onViewCreated builds the adapter from it.
 */
package com.renneno.ecommerce.ui.modules.availability.sizechooser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import availability2.AvailabilitySizeChooserFragmentArgs
import availability2.AvailabilitySizeChooserViewModel
import availability2.SizeChooserAdapter
import app.ui.base2.BindingFragment
import app.databinding.ListSectionBinding as SizeChooserBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.DividerItemDecoration
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AvailabilitySizeChooserFragment :
    BindingFragment<SizeChooserBinding>(R.layout.fragment_availability_size_chooser) {

    override val viewModel: AvailabilitySizeChooserViewModel by viewModels()
    private val navArgs: AvailabilitySizeChooserFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads viewModel.product to fill the adapter.
        viewModel.product = navArgs.product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            this.viewModel = this@AvailabilitySizeChooserFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        with(SizeChooserAdapter()) {
            // A product with null variants shows an empty list instead of failing.
            variants = viewModel.product.variants ?: emptyList()
            // The current selection is read only once, when the view is created.
            selectedVariant = viewModel.liveData.value
            onSizeClick = { newSize -> viewModel.selectProductVariant(newSize) }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = this@with
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                )
            }
        }
    }
}
