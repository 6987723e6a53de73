package app.ui.fragment

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneno.ecommerce.ui.base.BaseBottomDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the bottom sheets that name their view model [baseViewModel] (declared nowhere in the first commit, written
 * from its callers): that view model's messages and navigation run as in [BaseBottomDialogFragment].
 */
abstract class BaseViewBindingBottomDialogFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseBottomDialogFragment<B>(layoutId) {

    open val baseViewModel: BaseViewModel? = null

    override val viewModel: BaseViewModel? get() = baseViewModel

    /** Whether the sheet can be dragged down to close it. */
    fun setSwipeEnabled(enabled: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = enabled
    }
}
