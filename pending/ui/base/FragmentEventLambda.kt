package ui.base

import android.widget.Toast

import browser.UrlOpener

import com.renneno.ecommerce.ui.common.utils.TextSource

import command.NavigationCommand

import kotlin.jvm.functions.Function1

import logging.Logger

import navigation.NavigationExecutor

import pl.com.renneno.ecommerce.R

import util.NavigationUtils
import util.NoInternetDirections

/**
 * Handles view model events: 0 shows a message, 1 navigates, 2 opens a URL, 3 dismisses, and any
 * other kind shows the no-internet screen.
 */
class FragmentEventLambda(val fragment: BaseDialogFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val text = p1 as TextSource
                val context = fragment.requireContext()
                val message = text.resolve(context)
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.requireContext(), message, 1).show()
            }
            1 -> {
                // A null command is ignored.
                val navCommand = p1 as NavigationCommand? ?: return
                val directions = navCommand.directions
                val navController = NavigationUtils.navController(fragment)
                val isErrorAction = directions.actionId == R.id.generic_error_fragment
                val currentEntry = navController.b.f()
                val isOnErrorScreen = currentEntry != null && currentEntry.e.a == R.id.generic_error_fragment
                // Avoid stacking the error screen on top of itself
                if (isErrorAction && isOnErrorScreen) return
                Logger.instance.debug("Navigation command: " + directions.javaClass.simpleName)
                NavigationExecutor.navigate(navController, directions, navCommand.options)
            }
            2 -> {
                val url = p1 as String?
                Logger.instance.debug("Navigate to url: $url")
                // The URL is logged before the null check, so a null URL is logged as well.
                if (url == null) return
                UrlOpener.open(fragment.requireContext(), url)
            }
            3 -> fragment.dismiss()
            else -> {
                val navController = NavigationUtils.navController(fragment)
                val currentEntry = navController.b.f()
                // Navigates only when the no-internet screen is not already the current entry, so
                // it is never stacked twice.
                if (currentEntry == null || R.id.no_internet_fragment != currentEntry.e.a) {
                    navController.f(NoInternetDirections.create(3))
                }
            }
        }
    }
}
