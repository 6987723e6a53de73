/*
 * Keeps the text label binding reachable for the row's adapter.
 */
package app.taxonomy

import app.databinding.TextLabelBinding
import app.ui.base.BaseViewHolder

class CarouselViewHolder(val binding: TextLabelBinding) : BaseViewHolder(binding.root)
