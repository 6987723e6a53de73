package app.ui.base2

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.BaseFragment

/**
 * Base of the data-binding screens whose own Hilt code injects [analytics]: inflates [layoutId]
 * into `binding` as [BaseFragment] does.
 */
abstract class BindingFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseFragment<B>(layoutId) {
    lateinit var analytics: Analytics
}
