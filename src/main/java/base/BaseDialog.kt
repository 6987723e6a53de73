package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import fragments.BaseDialogFragment
import pl.com.renneno.ecommerce.R

/**
 * Base of another version's data-binding dialog (declared nowhere; written from the image coupon dialog's calls): the
 * data-binding dialog base on [layout]; [isFullScreen] chooses its style, full screen or an alert dialog's.
 */
abstract class BaseDialog(@LayoutRes layout: Int) : BaseDialogFragment<ViewDataBinding>(layout) {

    open val isFullScreen: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, if (isFullScreen) R.style.AppTheme_FullScreenDialog else R.style.AppTheme_AlertDialog)
    }
}
