/*
 * Holds the image title binding and passes its root view to the base holder.
 */
package taxonomy.category

import app.ui.base.BaseViewHolder
import app.databinding.TaxonomyImageTitleBinding

class HeaderViewHolder(val binding: TaxonomyImageTitleBinding) : BaseViewHolder(binding.root)
