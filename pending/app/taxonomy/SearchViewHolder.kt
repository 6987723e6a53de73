package app.taxonomy

import app.databinding.TitleTextBinding
import recycler.BaseViewHolder

/**
 * Holds the binding for a search row.
 */
class SearchViewHolder(val binding: TitleTextBinding) : BaseViewHolder(binding.root)
