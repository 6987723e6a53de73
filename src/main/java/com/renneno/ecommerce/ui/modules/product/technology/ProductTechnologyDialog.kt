/*
 * Shows a product's technologies in a dialog as a horizontal, snapping list that opens at the
 * position given in the navigation arguments. The close button pops the dialog off the navigation
 * stack.
 */
package com.renneno.ecommerce.ui.modules.product.technology

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogProductTechnologyBinding
import pl.com.renneno.ecommerce.R
import snapping.ItemSnapHelper
import technologyargs.ProductTechnologyDialogArgs

@AndroidEntryPoint
class ProductTechnologyDialog : BaseDialogFragment<DialogProductTechnologyBinding>(R.layout.dialog_product_technology) {

    private val args by navArgs<ProductTechnologyDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only the layout's own views are drawn.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnClose.setOnClickListener {
            findNavController().navigateUp()
        }

        val producTechnologyAdapter = ProductTechnologyDialogAdapter()
        producTechnologyAdapter.apply {
            // All techGroup lists are merged into one flat list. For example, two technologies
            // with 2 and 3 groups give 5 items. A null technology list gives an empty adapter.
            technologies = args.filters.technology?.flatMap { it.techGroup }.orEmpty()
        }

        binding.rvTechnology.apply {
            ItemSnapHelper().attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = producTechnologyAdapter
            // args.position indexes the flattened list, so it counts items across all
            // technologies.
            scrollToPosition(args.position)
        }
    }
}
