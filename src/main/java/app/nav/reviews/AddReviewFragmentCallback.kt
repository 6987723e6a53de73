/*
 * Reacts to each emitted value without reading it: kind 0 hides the keyboard through the
 * fragment's activity, and any other kind posts a result under AddReviewFragmentRequestKey.
 */
package app.nav.reviews

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util2.hideKeyboard

// Collects two of the fragment's flows; kind selects which one is handled.
class AddReviewFragmentCallback(
    val fragment: AddReviewFragment,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // activity is null while the fragment is detached, and the safe call then skips
                // hiding the keyboard.
                fragment.activity?.hideKeyboard()
            }
            else -> {
                // Bundle.EMPTY holds no values, so a listener learns only that the result was set.
                val bundle = Bundle.EMPTY
                fragment.setFragmentResult("AddReviewFragmentRequestKey", bundle)
            }
        }
    }
}
