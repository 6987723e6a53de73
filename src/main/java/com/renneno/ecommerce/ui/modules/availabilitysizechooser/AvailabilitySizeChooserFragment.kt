/*
 * Lists the variants of the product passed in the navigation arguments as a vertical list with
 * dividers, marking the variant held in the view model's liveData. The product goes into the view
 * model in onCreate, before onViewCreated reads its variants to build the adapter. Row taps go
 * back to the view model through selectProductVariant.
 */
package com.renneno.ecommerce.ui.modules.availabilitysizechooser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import availability2.AvailabilitySizeChooserFragmentArgs
import availability2.AvailabilitySizeChooserViewModel
import com.renneno.ecommerce.ui.base.BaseFragment
import pl.com.renneno.ecommerce.R
import app.databinding.ListSectionBinding as FragmentAvailabilitySizeChooserBinding

class AvailabilitySizeChooserFragment : BaseFragment<FragmentAvailabilitySizeChooserBinding>(
    R.layout.fragment_availability_size_chooser
) {

    override val viewModel: AvailabilitySizeChooserViewModel by viewModels()

    private val navArgs by navArgs<AvailabilitySizeChooserFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so product is in place before onViewCreated reads
        // viewModel.product.variants.
        viewModel.product = navArgs.product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding() as FragmentAvailabilitySizeChooserBinding
        binding.viewModel = viewModel
        // Lets LiveData values used by the layout update it while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = AvailabilitySizeChooserAdapter().apply {
            // A null variant list becomes an empty list, so getItemCount returns 0.
            variants = viewModel.product.variants.orEmpty()
            // Read once when the view is created; a null value flags no row.
            selectedVariant = viewModel.liveData.value
            onItemClickListener = { viewModel.selectProductVariant(it) }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            this.adapter = adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }
}
