package bottomsheet

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import dialog.BaseBottomDialog

/**
 * The other version's data-binding bottom sheet (declared nowhere; written from the WelbeNix coupons merge sheet): the
 * clothes machine's sheet base over [layout], its binding given by its base's `requireBinding`. What the second number does is not
 * known (the merge sheet gives 1); it is kept and used for nothing.
 */
abstract class BaseBottomSheetDialog(@LayoutRes layout: Int, val flag: Int) : BaseBottomDialog<ViewDataBinding>(layout)
