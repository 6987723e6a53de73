/*
 * Collects events for the password-change screen and acts on its fixed kind rather than on the
 * emitted value: kind 0 hides the keyboard, and any other kind posts an empty fragment result.
 */
package app.account.profile

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util2.hideKeyboard

class PassChangeEventHandler(
    private val fragment: PassChangeFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    // kind selects which of the two collected flows this instance handles
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fragment.activity?.hideKeyboard()
            }
            else -> {
                // Listeners must register under "pass_change_request_key", and the payload is
                // always empty.
                fragment.setFragmentResult(
                    "pass_change_request_key",
                    Bundle.EMPTY,
                )
            }
        }
    }
}
