/*
 * Lists categories, each row holding a nested list of its subcategories shown by a new
 * `TaxonomySubItemSubcategoryAdapter`. A row's path is `parentPath` plus "/" and the category's
 * `leafLabel`. That path becomes the nested adapter's `parentPath`, so subcategory paths go one
 * level deeper. At most one row is expanded: the one whose position equals `expandedPosition`.
 * Tapping the expand button reports the position through `onItemExpanded` and the path through
 * `onItemClickListener`; the host must set `expandedPosition` and rebind for the change to show.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ProductCategory
import databinding.SubitemTaxonomyCategoryBinding

class TaxonomySubCategoryAdapter :
    RecyclerView.Adapter<TaxonomySubCategoryAdapter.CategoryViewHolder>() {

    /**
     * Each bound row creates its own nested adapter with its own list, path and listener; this
     * instance is not attached to any row.
     */
    val subcategoryAdapter = TaxonomySubItemSubcategoryAdapter()

    var categories: List<ProductCategory> = emptyList()
    var parentPath: String = ""
    var onItemClickListener: ((String, ProductCategory) -> Unit) = { _, _ -> }
    var categoryName: String? = null
    var onItemExpanded: (position: Int) -> Unit = {}

    /**
     * -1 matches no position, so no row starts expanded.
     */
    var expandedPosition = -1

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]

        // Expandable categories without a name take the name of the parent category
        if (category.shouldExpand) {
            if (category.name.isNullOrEmpty()) {
                // Writes into the shared model object, so the name persists beyond this bind.
                category.name = categoryName
            }
        }
        // For example, `parentPath` "/women" and `leafLabel` "shoes" give "/women/shoes".
        val path = "$parentPath/${category.leafLabel}"

        // Built fresh on every bind. Subcategory taps reuse this adapter's click listener, so the
        // host gets both kinds of tap through one callback.
        val rowAdapter = TaxonomySubItemSubcategoryAdapter().apply {
            subcategories = category.subcategories.orEmpty()
            this.parentPath = path
            onSubItemClickListener = this@TaxonomySubCategoryAdapter.onItemClickListener
        }

        holder.binding.apply {
            this.category = category
            isExpanded = (position == expandedPosition)
            executePendingBindings()
            recyclerSubcategories.apply {
                layoutManager = LinearLayoutManager(holder.itemView.context)
                adapter = rowAdapter
            }
            // Captures `position` as it was at bind time. The expand callback fires before the
            // click callback.
            expandButton.setOnClickListener {
                onItemExpanded(position)
                onItemClickListener(path, category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            binding = SubitemTaxonomyCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class CategoryViewHolder(val binding: SubitemTaxonomyCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
