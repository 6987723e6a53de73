/*
 * A single observer for BaseDialogFragment's five view-model streams, with kind following the
 * registration order. Kind 0 shows a long toast, 1 runs a navigation command, 2 opens a URL, 3
 * dismisses the dialog, and any other kind navigates to booleanOptionFromMask(3).
 */
package ui.base

import android.widget.Toast

import app.util2.openUrl

import com.renneno.ecommerce.ui.common.utils.TextSource

import app.coroutines2.NavCommand as NavigationCommand


import timber.log.Timber

import app.navigation.navigateSafe

import pl.com.renneno.ecommerce.R

import androidx.navigation.fragment.findNavController
import app.util.booleanOptionFromMask

class FragmentEventLambda(val fragment: BaseDialogFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val text = p1 as TextSource
                val context = fragment.requireContext()
                val message = text.resolve(context)
                Toast.makeText(fragment.requireContext(), message, 1).show()
            }
            1 -> {
                val navCommand = p1 as NavigationCommand? ?: return
                val directions = navCommand.direction
                val navController = fragment.findNavController()
                val isErrorAction = directions.actionId == R.id.action_global_to_generic_error
                val currentEntry = navController.currentBackStackEntry
                // A generic-error action while generic_error_fragment is the current destination
                // returns early. The same action from any other destination, or with an empty back
                // stack, still navigates.
                val isOnErrorScreen = currentEntry != null && currentEntry.destination.id == R.id.generic_error_fragment
                // Avoid stacking the error screen on top of itself
                if (isErrorAction && isOnErrorScreen) return
                Timber.d("Navigation command: " + directions.javaClass.simpleName)
                navController.navigateSafe(directions, navCommand.navOptions)
            }
            2 -> {
                val url = p1 as String?
                Timber.d("Navigate to url: $url")
                // The URL is logged before this check, so a null URL still produces a debug line.
                if (url == null) return
                fragment.requireContext().openUrl(url)
            }
            3 -> fragment.dismiss()
            else -> {
                val navController = fragment.findNavController()
                val currentEntry = navController.currentBackStackEntry
                // Skips navigation only when no_internet_fragment is already current. An empty
                // back stack still navigates.
                if (currentEntry == null || R.id.no_internet_fragment != currentEntry.destination.id) {
                    navController.navigate(booleanOptionFromMask(3))
                }
            }
        }
    }
}
