/*
 * Holds the taxonomy item binding and passes its root view to the base holder.
 */
package taxonomy.category

import app.ui.base.BaseViewHolder
import app.databinding.TaxonomyItemBinding

class CategorySubViewHolder(val binding: TaxonomyItemBinding) : BaseViewHolder(binding.root)
