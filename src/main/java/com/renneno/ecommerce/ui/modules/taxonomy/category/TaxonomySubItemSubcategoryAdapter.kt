/*
 * Shows a flat list of subcategories under one category. Each row binds its subcategory and
 * reports a tap with the subcategory's full path and the subcategory itself.
 * `TaxonomySubCategoryAdapter` sets `parentPath`, `subcategories` and the listener before
 * attaching this adapter, so paths continue from the parent row.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ProductCategory
import databinding.SubitemTaxonomySubcategoryBinding

class TaxonomySubItemSubcategoryAdapter :
    RecyclerView.Adapter<TaxonomySubItemSubcategoryAdapter.SubcategoryViewHolder>() {

    var parentPath: String = ""
    var subcategories: List<ProductCategory> = emptyList()
    var onSubItemClickListener: ((String, ProductCategory) -> Unit) = { _, _ -> }

    override fun getItemCount(): Int = subcategories.size

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        val subcategory = subcategories[position]

        // Expandable subcategories without a name get no name at all
        if (subcategory.shouldExpand) {
            if (subcategory.name.isNullOrEmpty()) {
                // Changes the shared model object, so an empty name becomes null for any later
                // reader.
                subcategory.name = null
            }
        }
        // For example, `parentPath` "/women/shoes" and `leafLabel` "boots" give
        // "/women/shoes/boots".
        val path = "$parentPath/${subcategory.leafLabel}"

        holder.binding.apply {
            this.category = subcategory
            executePendingBindings()
            // The whole row is clickable. The listener captures this bind's path and subcategory,
            // and is replaced when the row is rebound.
            root.setOnClickListener {
                onSubItemClickListener(
                    path,
                    subcategory
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder =
        SubcategoryViewHolder(
            binding = SubitemTaxonomySubcategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class SubcategoryViewHolder(val binding: SubitemTaxonomySubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
