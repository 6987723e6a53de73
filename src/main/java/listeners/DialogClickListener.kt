package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** The dialogs' buttons (an R8 merge, declared nowhere; written from its callers): kind 27, the wish list error's close, closes it. */
class DialogClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 27) dialog.dismiss()
    }
}
