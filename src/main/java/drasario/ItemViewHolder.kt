/*
 * Keeps the item's view binding and passes its root view to BaseViewHolder.
 */
package drasario

import app.databinding.ProductVariantItemBinding
import app.ui.base.BaseViewHolder

class ItemViewHolder(val binding: ProductVariantItemBinding) :
    BaseViewHolder(binding.root)
