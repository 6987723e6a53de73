package app.ui.base2

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.BaseFragment

/**
 * Base of the data-binding screens whose own Hilt code injects [analytics]: inflates [layoutId]
 * into `binding` as [BaseFragment] does.
 */
abstract class BindingFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseFragment<B>(layoutId) {
    lateinit var analytics: Analytics

    /** The screen's title in the toolbar; a screen without one overrides it with nothing. */
    open fun setToolbarTitle(text: String) = Unit

    fun showToast(text: String) = showMessage(text)

    fun navigateUp() = findNavController().navigateUp()

    fun postCommand(direction: NavDirections) = viewModel?.postCommand(direction)
}
