package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.modules.account.coupons.details.collectWithLifecycle

/**
 * The stickers screen's navigation observer, as `setStickersResultListener` of the `FragmentNavigation` that waits in
 * pending/ (with Compose slot-table helpers nothing calls): when [destinationId]'s entry resumes holding the
 * stickers regulations' result, the result is taken and [block] runs.
 */
object FragmentNavigation {

    @JvmStatic
    fun observeNavigation(fragment: Fragment, destinationId: Int, block: () -> Unit) {
        val requestKey = "stickers_regulations_result"
        // Throws if destinationId is not on the back stack.
        val navBackStackEntry = fragment.findNavController().getBackStackEntry(destinationId)
        navBackStackEntry.lifecycle.eventFlow.collectWithLifecycle(fragment.viewLifecycleOwner) { event ->
            val savedStateHandle = navBackStackEntry.savedStateHandle
            // Removing the key delivers each result once; a later resume does not repeat it.
            if (event == Lifecycle.Event.ON_RESUME && savedStateHandle.contains(requestKey)) {
                savedStateHandle.remove<Any>(requestKey)
                block()
            }
        }
    }

    /**
     * The same for a listener of the result's bundle (the event details' sticker banner), registered against
     * [destinationId]: while the fragment stands at another destination, nothing is registered.
     */
    @JvmStatic
    fun register(fragment: Fragment, destinationId: Int, listener: (Bundle) -> Unit) {
        val requestKey = "stickers_regulations_result"
        val navBackStackEntry = runCatching { fragment.findNavController().getBackStackEntry(destinationId) }.getOrNull() ?: return
        navBackStackEntry.lifecycle.eventFlow.collectWithLifecycle(fragment.viewLifecycleOwner) { event ->
            val savedStateHandle = navBackStackEntry.savedStateHandle
            if (event == Lifecycle.Event.ON_RESUME && savedStateHandle.contains(requestKey)) {
                savedStateHandle.remove<Bundle>(requestKey)?.let(listener)
            }
        }
    }
}
