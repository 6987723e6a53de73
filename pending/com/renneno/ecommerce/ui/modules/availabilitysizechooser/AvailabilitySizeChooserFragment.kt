package com.renneno.ecommerce.ui.modules.availabilitysizechooser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import n6.AvailabilitySizeChooserFragmentArgs
import n6.AvailabilitySizeChooserViewModel
import n6.BaseFragment
import pl.com.renneno.ecommerce.R
import x5.FragmentAvailabilitySizeChooserBinding

class AvailabilitySizeChooserFragment : BaseFragment<AvailabilitySizeChooserViewModel>(
    R.layout.fragment_availability_size_chooser
) {

    override val viewModel: AvailabilitySizeChooserViewModel by viewModels()

    private val navArgs by navArgs<AvailabilitySizeChooserFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned in onCreate so the product is on the view model before onViewCreated reads its
        // variants.
        viewModel.product = navArgs.product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding() as FragmentAvailabilitySizeChooserBinding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = AvailabilitySizeChooserAdapter().apply {
            // A product with null variants shows an empty list.
            variants = viewModel.product.variants.orEmpty()
            // Read once when the view is created; later selection changes are not pushed to the
            // adapter from this fragment.
            selectedVariant = viewModel.selectedVariant.value
            onItemClickListener = { viewModel.selectProductVariant(it) }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Valid because the list size is fixed when the adapter is built.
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
