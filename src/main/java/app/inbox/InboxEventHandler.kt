/*
 * Turns values from one inbox event stream into UI actions on the given fragment; the
 * constructor's eventType fixes which action every emitted value triggers. Types 0 and 2 read the
 * value as a String, either a URI to navigate to or text to share. Type 1 posts an empty fragment
 * result. Type 3 and every other type ignore the value and show a snackbar with an OK action.
 */
package app.inbox

import android.net.Uri
import android.os.Bundle

import app.util2.shareText
import app.ui.MiscHelpers

import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment

import kotlinx.coroutines.flow.FlowCollector

import pl.com.renneno.ecommerce.R

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment

/**
 * Collects one of the inbox screen's event streams, selected by [eventType].
 */
internal class InboxEventHandler(
    private val inboxFragment: InboxFragment,
    private val eventType: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (eventType) {
            // Any value that is not a String fails the cast and throws.
            0 -> NavHostFragment.findNavController(inboxFragment).navigate(Uri.parse(value as String))
            1 -> inboxFragment.setFragmentResult("inbox_fragment_request_key", Bundle.EMPTY)
            2 -> {
                inboxFragment.requireContext().shareText(value as String)
            }
            3 -> {
                val view = inboxFragment.requireView()
                // requireView throws if the fragment's view has not been created yet.
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.inbox_message_deleted_snackbar,
                    0,
                    view,
                    view,
                )
                snackbar.setAction(
                    R.string.general_ok,
                    ConfigManager.messageDeletedAction,
                )
                snackbar.show()
            }
            else -> {
                val view = inboxFragment.requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.inbox_all_messages_deleted_snackbar,
                    0,
                    view,
                    view,
                )
                snackbar.setAction(
                    R.string.general_ok,
                    ConfigManager.allMessagesDeletedAction,
                )
                snackbar.show()
            }
        }
    }
}
