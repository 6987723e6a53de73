package app.util

import android.view.Surface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.lambda.NavController
import oa.FragmentBase

/**
 * The default rotation
 */
const val DEFAULT_ROTATION = Surface.ROTATION_0

/**
 * Convert a rotation in degrees clockwise to a [Surface] rotation.
 *
 * Only 0, 90, 180 and 270 degrees are accepted; any other value throws
 * an [IllegalArgumentException].
 *
 * @return the [Surface] rotation for the given degrees.
 */
inline fun Int.toSurfaceRotation(): Int =
    when (this) {
        0 -> Surface.ROTATION_0
        90 -> Surface.ROTATION_90
        180 -> Surface.ROTATION_180
        270 -> Surface.ROTATION_270
        else -> throw IllegalArgumentException("Invalid rotation: $this")
    }

/**
 * Find the closest Navigation [NavController].
 */
fun Fragment.findNavController(): NavController {
    // Walks up the parent chain. At each level it checks the fragment itself, then the primary
    // navigation fragment of its parent manager.
    var currentFragment: Fragment? = this
    while (currentFragment != null) {
        if (currentFragment is NavHostFragment) {
            return currentFragment.navController
        }
        val primaryNavFragment =
            currentFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        currentFragment = currentFragment.parentFragment
    }

    // Falls back to the view tree when no NavHostFragment is found among the ancestors.
    val fragmentView = view
    if (fragmentView != null) {
        return findNavController(fragmentView)
    }

    // When the fragment has no view, the decor view of its dialog window is searched instead.
    val dialog = (this as? FragmentBase)?.dialog
    val decorView = dialog?.window?.decorView
    if (decorView != null) {
        return findNavController(decorView)
    }

    error("Fragment $this does not have a NavController set")
}
