/*
 * Holds the title and subtitle binding that this row displays.
 */
package app.taxonomy

import app.databinding.TitleSubtitleBinding
import app.ui.base.BaseViewHolder

class TopCategoryViewHolder(val binding: TitleSubtitleBinding) : BaseViewHolder(binding.root)
