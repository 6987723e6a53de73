package taxonomy.category

import app.ui.recycler.BaseViewHolder
import app.databinding.TaxonomyCardBinding

/**
 * Holds the card binding used to show an app stories container.
 */
class AppStoriesViewHolder(val binding: TaxonomyCardBinding) : BaseViewHolder(binding.root)
