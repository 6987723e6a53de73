/*
 * Reacts to cart event flows, and kind picks the reaction. Kind 0 navigates the fragment's nav
 * controller to each emitted Uri. Other kinds show or dismiss a composed snackbar.
 */
package app.cart6

import android.net.Uri
import androidx.compose.runtime.internal.a_2
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.ComposeSnackbars
import ui.NavigationUtils

/** Collects flow events of [CartFragment]; [kind] selects the handler. */
class CartEventCollector(
    val fragment: CartFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uri = value as Uri?
                NavigationUtils.navController(fragment).navigate(uri)
            }
            else -> {
                // A non-null flag builds a new snackbar around CartSnackbarContent and keeps it in
                // fragment.composeSnackbar. A null flag acts only on the stored snackbar, and does
                // nothing if none is stored.
                val visible = value as kotlin.Boolean?
                if (visible != null) {
                    val view = fragment.requireView()
                    val content = CartSnackbarContent(visible, fragment)
                    fragment.composeSnackbar = ComposeSnackbars.make(view, -2, a_2(content, 1329795604, true))
                } else {
                    fragment.composeSnackbar?.a(3)
                }
            }
        }
    }
}
