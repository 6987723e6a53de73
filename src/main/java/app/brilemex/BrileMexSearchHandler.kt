/*
 * Runs one of four reactions to a search screen callback, chosen by the action code fixed when the
 * handler is built. A change in search visibility either schedules focusing of the search field or
 * hides the keyboard. Back either closes the search or retries. Removing or adding a showroom
 * shows a long snackbar with an action. The handler reads the fragment's binding and view model on
 * every call.
 */
package app.brilemex

import androidx.navigation.fragment.findNavController
import app.util2.hideKeyboard
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchClickListener
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchFragment
import com.google.android.material.snackbar.Snackbar
import pl.com.renneno.ecommerce.R

// Callbacks of the search screen: 0 = search visibility changed, 1 = back pressed,
// 2 = showroom removed, any other value = showroom added.
internal class BrileMexSearchHandler(
    private val fragment: BrileMexSearchFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The value is cast without a check, so action 0 needs a Boolean; a null or any
                // other type makes the cast throw.
                if (value as Boolean) {
                    with(fragment.binding) {
                        // BrileMexSearchRunnable with action 0 runs 200 ms later on the field's
                        // queue, then requests focus and shows the soft keyboard.
                        searchField.postDelayed(
                            BrileMexSearchRunnable(fragment, 0),
                            200L,
                        )
                    }
                } else {
                    fragment.requireActivity().hideKeyboard()
                }
            }

            1 -> {
                fragment.viewModel.run {
                    // Back closes an open search first; retry runs only when visibility is false
                    // or still null.
                    if (searchVisible.value == true) {
                        toggleSearch()
                    } else {
                        retry()
                    }
                }
            }

            2 -> {
                showRemoveSnackbar()
            }

            else -> {
                showAddSnackbar()
            }
        }
    }

    private fun showAddSnackbar() =
        with(fragment.binding) {
            Snackbar.make(root, R.string.fav_showroom_search_added, Snackbar.LENGTH_LONG)
                .setAction(R.string.fav_showroom_menu_fav_showroom) {
                    fragment.findNavController().navigateUp()
                }
                .show()
        }

    private fun showRemoveSnackbar() =
        with(fragment.binding) {
            Snackbar.make(root, R.string.fav_showroom_search_removed, Snackbar.LENGTH_LONG)
                .setAction(R.string.fav_showroom_search_undo, BrileMexSearchClickListener(fragment))
                .show()
        }
}
