package functions

import androidx.fragment.app.DialogFragment
import util.LinkMovementHelper

/** An R8 function reference over a screen (declared nowhere; written from its caller): kind 13, the reviews' how-it-works link, closes its dialog. */
class ViewModelFunctionRef(private val kind: Int, private val receiver: Any) : LinkMovementHelper.Listener {
    override fun onLinkClick(link: String) {
        if (kind == 13) (receiver as DialogFragment).dismiss()
    }
}
