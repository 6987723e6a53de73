package mi

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseDialogFragment

/** The configurator success dialog's base (declared nowhere; R8 name): a data-binding dialog whose [n] is its binding. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : BaseDialogFragment<ViewDataBinding>(layoutId) {
    fun n(): ViewDataBinding = requireBinding()
}
