package taxonomy.category

import app.ui.recycler.BaseViewHolder
import app.databinding.CountBinding

/**
 * Holds the count binding used for a subcategory row.
 */
class CategorySubViewHolder(val binding: CountBinding) : BaseViewHolder(binding.root)
