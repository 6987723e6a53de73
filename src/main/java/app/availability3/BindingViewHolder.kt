/*
 * Wraps a product label binding as a view holder, using the binding's root view.
 */
package app.availability3

import app.databinding.ProductLabelBinding
import recycler.BaseViewHolder

class BindingViewHolder(val binding: ProductLabelBinding) : BaseViewHolder(binding.root)
