package search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** The older DHL points' search state (declared nowhere; written from its fragment): an active search takes the focus and the keyboard, an ended one gives them up. */
class SearchActiveObserver(private val field: EditText, private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (value) {
            field.requestFocus()
            keyboard?.showSoftInput(field, 0)
        } else {
            field.clearFocus()
            keyboard?.hideSoftInputFromWindow(field.windowToken, 0)
        }
    }
}
