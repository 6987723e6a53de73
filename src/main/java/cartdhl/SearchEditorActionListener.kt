package cartdhl

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointFragment

/** The older DHL points' search key (declared nowhere; written from its fragment): Search hides the keyboard. */
class SearchEditorActionListener(private val fragment: CartDhlPointFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard(view)
        view.clearFocus()
        return true
    }
}
