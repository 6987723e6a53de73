/*
 * Callable that handles one view-model event by its index. Index 0 shows a long toast, 1
 * navigates, 2 opens a URL and 3 calls onRetry. Any other index navigates to the
 * booleanOptionFromMask(3) direction unless the no-internet screen is current. The casts expect
 * each stream's payload type to match its index; a mismatch throws ClassCastException.
 */
package app.ui.fragment

import android.widget.Toast
import app.coroutines2.NavCommand
import app.util2.openUrl
import app.navigation.navigateSafe
import app.util.booleanOptionFromMask
import androidx.navigation.fragment.findNavController as navController
import com.renneno.ecommerce.ui.common.utils.TextSource
import pl.com.renneno.ecommerce.R
import timber.log.Timber

// Reacts to the base view model's events; index selects which event stream this observer handles.
class EventObserver(private val fragment: BaseFragment, private val index: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                // Non-null cast, so a null message throws. requireContext also throws if the
                // fragment is detached.
                val message = (arg as TextSource).resolve(fragment.requireContext())
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
            }
            1 -> {
                // Nullable cast, so a null command is silently ignored.
                val navCommand = arg as NavCommand?
                if (navCommand != null) {
                    val command = navCommand.direction
                    val navController = fragment.navController()

                    // Do not open the error screen again while it is already shown
                    val isErrorDestination =
                        command.actionId == R.id.action_global_to_generic_error
                    val isErrorDestinationVisible =
                        navController.currentBackStackEntry?.destination?.id == R.id.generic_error_fragment

                    // If the error action arrives while generic_error_fragment is on top, it is
                    // skipped. The error action from any other screen, or any other action,
                    // navigates.
                    if (!(isErrorDestination && isErrorDestinationVisible)) {
                        Timber.d("Navigation command: ${command::class.java.simpleName}")
                        navController.navigateSafe(command, navCommand.navOptions)
                    }
                }
            }
            2 -> {
                // A null URL is still logged but opens nothing.
                val url = arg as String?
                Timber.d("Navigate to url: $url")
                if (url != null) {
                    fragment.requireContext().openUrl(url)
                }
            }
            3 -> {
                fragment.onRetry()
            }
            else -> {
                // Covers index 4 (errors) and any unexpected index.
                val navController = fragment.navController()
                val currentDestId = navController.currentBackStackEntry?.destination?.id
                // Prevents stacking another no-internet screen on top of itself.
                if (currentDestId != R.id.no_internet_fragment) {
                    navController.navigate(booleanOptionFromMask(3))
                }
            }
        }
    }

}
