package basedialogs

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseBottomDialogFragment

/** Another version's data-binding bottom sheet on [layoutId] (declared nowhere; written from the colour chooser's calls). */
abstract class BaseBottomSheetDialogFragment(@LayoutRes layoutId: Int) : BaseBottomDialogFragment<ViewDataBinding>(layoutId) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> requireBinding(): T = binding as T
}
