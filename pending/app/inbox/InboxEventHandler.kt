package app.inbox

import android.net.Uri
import android.os.Bundle

import app.share.shareText
import app.ui.MiscHelpers

import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment

import la0.f_2

import pl.com.renneno.ecommerce.R

import app.util.uc
import app.util.xc_2

/**
 * Collects one of the inbox screen's event streams, selected by [eventType].
 */
internal class InboxEventHandler(
    private val inboxFragment: InboxFragment,
    private val eventType: Int,
) : f_2<Any?> {
    override suspend fun a(value: Any?) {
        when (eventType) {
            // Types 0 and 2 expect a String value; any other value type throws ClassCastException.
            0 -> xc_2.b(inboxFragment).e(Uri.parse(value as String))
            // Sends an empty result bundle under the inbox request key.
            1 -> uc.b(inboxFragment, "inbox_fragment_request_key", Bundle.EMPTY)
            2 -> {
                // Needs the fragment to be attached, or requireContext throws.
                inboxFragment.requireContext().shareText(value as String)
            }
            3 -> {
                // Needs the fragment's view to exist, or requireView throws.
                val view = inboxFragment.requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.inbox_message_deleted_snackbar,
                    0,
                    view,
                    view,
                )
                // The OK action only runs the shared deleted-message handler.
                snackbar.j(
                    R.string.general_ok,
                    ConfigManager.messageDeletedAction,
                )
                // Nothing appears until the snackbar is shown here.
                snackbar.k()
            }
            else -> {
                // Every type other than 0 to 3 lands here and reports that all messages were
                // deleted.
                val view = inboxFragment.requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.inbox_all_messages_deleted_snackbar,
                    0,
                    view,
                    view,
                )
                snackbar.j(
                    R.string.general_ok,
                    ConfigManager.allMessagesDeletedAction,
                )
                snackbar.k()
            }
        }
    }
}
