/*
 * Holds the taxonomy card binding and passes its root view to the base holder.
 */
package taxonomy.category

import app.ui.base.BaseViewHolder
import app.databinding.TaxonomyCardBinding

class CategoryViewHolder(val binding: TaxonomyCardBinding) : BaseViewHolder(binding.root)
