package delivery

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The older cart delivery and point screens' base (declared nowhere; written from its callers): the build's data-binding
 * base of another version's screens ([base.BaseFragment]), whose component gives the screen's view model the graph's
 * factory; the screen names only its binding [B].
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) : base.BaseFragment<B, BaseViewModel>(layoutId)
