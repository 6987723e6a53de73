package availability

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The repeat-request notice's buttons (an R8 merge, declared nowhere; written from its caller,
 * product/availabilitynotify/ConfirmAgainAvailabilityNotifyDialog): index 0, confirm, and 1, cancel, close it (the
 * dialog has no product to go on with).
 */
class ConfirmAgainClickListener(private val dialog: DialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0 || index == 1) dialog.dismiss()
    }
}
