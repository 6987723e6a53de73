package com.renneno.ecommerce.ui.modules.reviews

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** A data-binding screen with its own view model type (declared nowhere; written from the older reviews screen). */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) : BaseFragment<B>(layoutId) {
    abstract override val viewModel: VM
}
