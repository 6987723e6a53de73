/*
 * Runs one of three inbox dialog operations chosen by block when invoked. Block 0 returns the
 * fragment's default view model factory, block 1 marks all messages read and block 2 or any other
 * value deletes all messages.
 */
package app.injection

import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment

class InboxActionsDialogCallback (
    private val fragment: InboxActionsDialogFragment,
    private val block: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (block) {

            0 -> fragment.defaultViewModelProviderFactory
            // The view model call runs before dismiss, so the work starts while the fragment is
            // still attached; the branch yields dismiss's Unit result.
            1 -> {
                fragment.viewModel.markAllMessagesAsRead()
                fragment.dismiss()
            }
            else -> {
                fragment.viewModel.deleteAllMessages()
                fragment.dismiss()
            }
        }
    }
}
