/*
 * View holder that keeps an ImageTitleBinding and passes its root to BaseViewHolder.
 */
package app.cart4

import app.databinding.ImageTitleBinding
import app.ui.base.BaseViewHolder

class CartItemViewHolder(val binding: ImageTitleBinding) : BaseViewHolder(binding.root)
