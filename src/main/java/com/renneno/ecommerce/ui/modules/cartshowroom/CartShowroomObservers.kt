package com.renneno.ecommerce.ui.modules.cartshowroom

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.renneno.ecommerce.data.api.models.CartShowroom

/*
 * The older store choice's observers and keyboard callback (declared nowhere; written from its fragment's calls).
 */

/** Shows each list of stores it is given. */
class ShowroomsObserver(private val adapter: CartShowroomAdapter) : Observer<List<CartShowroom>> {
    override fun onChanged(value: List<CartShowroom>) {
        adapter.showrooms = value
    }
}

/** An open search takes the focus and the keyboard; a closed one gives them up. */
class SearchVisibleObserver(private val field: EditText, private val fragment: CartShowroomFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (value) {
            field.requestFocus()
            keyboard?.showSoftInput(field, 0)
        } else {
            keyboard?.hideSoftInputFromWindow(field.windowToken, 0)
        }
    }
}

/** The keyboard closing takes the focus off the search field. */
class FragmentCallback(private val fragment: CartShowroomFragment) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (!open) fragment.binding<com.renneno.ecommerce.databinding.FragmentCartShowroomBinding>().cartShowroomSearch.clearFocus()
    }
}
