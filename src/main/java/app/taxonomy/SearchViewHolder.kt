/*
 * Holds the title text binding used to fill in this row.
 */
package app.taxonomy

import app.databinding.TitleTextBinding
import app.ui.base.BaseViewHolder

class SearchViewHolder(val binding: TitleTextBinding) : BaseViewHolder(binding.root)
