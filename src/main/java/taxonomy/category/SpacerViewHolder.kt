package taxonomy.category

import app.databinding.CountBinding
import app.ui.base.BaseViewHolder

/** Holds a spacer row (item_taxonomy_spacer): its height is the binding's count. */
class SpacerViewHolder(val binding: CountBinding) : BaseViewHolder(binding.root)
