package com.renneno.ecommerce.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneno.ecommerce.analytics.Analytics

/**
 * The same bottom sheet base under its shorter name. The coupon details' sheet (its caller) sets [analyticsTracker]
 * when it injects and asks for its height.
 */
abstract class BaseBottomDialog<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseBottomDialogFragment<B>(layoutId) {

    lateinit var analyticsTracker: Analytics

    /** Opens the sheet fully, as tall as the window's height divided by [height]. */
    fun setBottomSheetHeightRelativeToPercentage(height: Float) {
        val sheetHeight = (resources.displayMetrics.heightPixels / height).toInt()
        requireView().layoutParams = requireView().layoutParams.apply { this.height = sheetHeight }
        (requireDialog() as BottomSheetDialog).behavior.apply {
            peekHeight = sheetHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
