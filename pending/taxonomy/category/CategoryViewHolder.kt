package taxonomy.category

import app.ui.recycler.BaseViewHolder
import app.databinding.TaxonomyItemBinding

/**
 * Holds the binding for a top-level category row so binding code can reach its views.
 */
class CategoryViewHolder(val binding: TaxonomyItemBinding) : BaseViewHolder(binding.root)
