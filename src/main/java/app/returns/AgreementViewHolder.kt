/*
 * Keeps a checkbox row's binding for setting text, checked state and clicks.
 */
package app.returns

import app.databinding.CheckboxItemBinding
import app.ui.base.BaseViewHolder

internal class AgreementViewHolder(val binding: CheckboxItemBinding) :
    BaseViewHolder(binding.root)
