package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onEvent] each result that a screen above puts under [key] in this screen's back stack entry, while its view
 * lives (declared nowhere; written from the account WelbeNix coupons' calls); a result it returns true for is taken.
 */
fun Fragment.currentBackStackEntryEvent(key: String, onEvent: () -> Boolean) {
    val state = runCatching { findNavController().currentBackStackEntry?.savedStateHandle }.getOrNull() ?: return
    state.getLiveData<Any?>(key).observe(viewLifecycleOwner) {
        if (it != null && onEvent()) state.remove<Any?>(key)
    }
}
