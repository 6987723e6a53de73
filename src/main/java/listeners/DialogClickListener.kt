package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** The dialogs' buttons (an R8 merge, declared nowhere; written from its callers): kind 27, the wish list error's close, kind 3, the password change confirmation's button, and kind 6, the product error's OK, close it. */
class DialogClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 27 || kind == 3 || kind == 6) dialog.dismiss()
    }
}
