package basevmdialog

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import fragments.BaseDialogFragment

/**
 * Base of a view-model dialog (declared nowhere; written from the B2B coupon dialog's calls): the data-binding dialog
 * base on [layout]; [isToolbarEnabled] says whether it shows a toolbar (its one subclass shows none, and no layout
 * here has one).
 */
abstract class BaseViewModelDialog(@LayoutRes layout: Int) : BaseDialogFragment<ViewDataBinding>(layout) {

    open fun isToolbarEnabled(): Boolean = true
}
