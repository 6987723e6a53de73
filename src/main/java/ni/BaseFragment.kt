package ni

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/** The configurator's base (declared nowhere; R8 name): the build's data-binding screen, its binding untyped. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : com.renneno.ecommerce.ui.base.BaseFragment<ViewDataBinding>(layoutId)
