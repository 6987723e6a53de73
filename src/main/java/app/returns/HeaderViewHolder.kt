/*
 * Keeps a text-pair header row's binding so the adapter can fill it on bind.
 */
package app.returns

import app.databinding.TextPairBinding
import app.ui.base.BaseViewHolder

internal class HeaderViewHolder(val binding: TextPairBinding) :
    BaseViewHolder(binding.root)
