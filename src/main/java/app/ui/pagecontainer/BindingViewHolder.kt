/*
 * Wraps a loading indicator binding and passes its root view to BaseViewHolder.
 */
package app.ui.pagecontainer

import app.databinding.LoadingIndicatorBinding
import app.ui.base.BaseViewHolder

class BindingViewHolder(
    val binding: LoadingIndicatorBinding,
) : BaseViewHolder(binding.root)
