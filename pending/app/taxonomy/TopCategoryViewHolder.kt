package app.taxonomy

import app.databinding.TitleSubtitleBinding
import recycler.BaseViewHolder

/**
 * Holds the binding for a top category row.
 */
class TopCategoryViewHolder(val binding: TitleSubtitleBinding) : BaseViewHolder(binding.root)
