package fragment

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of another version's data-binding screens that name only their binding [B] (the WelbeNix scanner; declared
 * nowhere): `base.BaseFragment` with the Hilt glue, its view model the subclass's `viewModel`.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) : base.BaseFragment<B, BaseViewModel>(layoutId)
