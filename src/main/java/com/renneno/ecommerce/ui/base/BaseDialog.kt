package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the returns' data-binding dialogs (declared nowhere; written from their calls): [BaseDialogFragment] on
 * [layout] with the subclass's view model.
 */
abstract class BaseDialog<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layout: Int) : BaseDialogFragment<B>(layout) {

    abstract override val viewModel: VM
}
