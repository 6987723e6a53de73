package dialogs

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseBottomDialog

/** The account version's data-binding sheet base (declared nowhere; written from its caller): the build's [BaseBottomDialog]. */
abstract class BaseBindingDialog<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseBottomDialog<B>(layoutId)
