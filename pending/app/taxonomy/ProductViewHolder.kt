/*
 * Keeps the inflated product card binding with the row it backs.
 */
package app.taxonomy

import app.databinding.ProductCardBinding
import recycler.BaseViewHolder

class ProductViewHolder(val binding: ProductCardBinding) : BaseViewHolder(binding.root)
