/*
 * Keeps a label-amount row's binding so the adapter can fill it on bind.
 */
package app.returns

import app.databinding.LabelAmountBinding
import app.ui.base.BaseViewHolder

internal class ListItemViewHolder(val binding: LabelAmountBinding) :
    BaseViewHolder(binding.root)
