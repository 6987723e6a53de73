package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onResult] each result that a screen above puts in [destinationId]'s saved state under
 * "navigation_result" (setNavigationResult), while this fragment's view lives; the result is taken
 * once.
 */
fun Fragment.onNavigationResult(destinationId: Int, onResult: (Any?) -> Unit) {
    val state = findNavController().getBackStackEntry(destinationId).savedStateHandle
    state.getLiveData<Any?>("navigation_result").observe(viewLifecycleOwner) {
        if (it != null) {
            state.remove<Any?>("navigation_result")
            onResult(it)
        }
    }
}
