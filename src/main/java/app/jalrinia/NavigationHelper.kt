package app.jalrinia

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * The callers' name for [extensions.navigate] (declared nowhere under this name; written from its callers): navigates
 * by [directions] where the current destination knows them.
 */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
        extensions.navigate(navController, directions, navOptions)

    /** The fragment's NavController (`StudentSuccessCallback`'s call). */
    @JvmStatic
    fun findNavController(fragment: androidx.fragment.app.Fragment) = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
}
