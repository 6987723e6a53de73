package L8

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** Base of the older returns how-to screen (an R8 name declared nowhere; written from its call): the build's Hilt-wired data-binding base of a binding and a view model. */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) : base.BaseFragment<B, VM>(layoutId)
