package app.brilemex

import android.view.inputmethod.InputMethodManager
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchFragment

// 0 = focus the search field and show the keyboard, any other value = scroll the list to the top.
internal class BrileMexSearchRunnable(
    private val fragment: BrileMexSearchFragment,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> with(fragment.binding) {
                searchField.requestFocus()
                val activity = fragment.requireActivity()
                // getSystemService may return null, hence the safe call below.
                val inputMethodManager = activity.getSystemService(InputMethodManager::class.java)
                // Uses whatever view holds focus after requestFocus; a null currentFocus is passed
                // as is.
                inputMethodManager?.showSoftInput(activity.currentFocus, 0)
            }

            else -> fragment.binding.resultsList.scrollToPosition(0)
        }
    }
}
