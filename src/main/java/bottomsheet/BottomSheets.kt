package bottomsheet

import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet dialog fully, as `app.ui.fragment.BaseFragment.expandBottomSheet` does for the compose fragments; another dialog is left as it is. */
fun DialogFragment.expandBottomSheet() {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}
