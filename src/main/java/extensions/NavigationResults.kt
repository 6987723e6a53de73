package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onResult] each result that a screen above puts in [destinationId]'s saved state under
 * "navigation_result" (setNavigationResult), while this fragment's view lives; the result is taken
 * once.
 */
fun Fragment.onNavigationResult(destinationId: Int, onResult: (Any?) -> Unit) {
    // A fragment standing at another destination (the landing page as a blog post's page) reads its own entry.
    val state = (runCatching { findNavController().getBackStackEntry(destinationId) }.getOrNull()
        ?: findNavController().currentBackStackEntry!!).savedStateHandle
    state.getLiveData<Any?>("navigation_result").observe(viewLifecycleOwner) {
        if (it != null) {
            state.remove<Any?>("navigation_result")
            onResult(it)
        }
    }
}
