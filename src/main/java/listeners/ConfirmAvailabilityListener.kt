package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The notify confirmation's button (an R8 merge, declared nowhere; written from its caller,
 * product/availabilitynotify/ConfirmAvailabilityNotifyDialog): kind 6 closes it.
 */
class ConfirmAvailabilityListener(private val kind: Int, private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 6) dialog.dismiss()
    }
}
