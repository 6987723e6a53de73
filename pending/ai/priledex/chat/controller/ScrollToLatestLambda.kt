/*
 * Scrolls the chat list to its last item when a scroll is pending. Otherwise it checks the first
 * list item to mark the view model initialized and emit on its errorEvents. The pending flag is
 * cleared after every call.
 */
package ai.priledex.chat.controller

import android.util.Log
import app.chat2.ChatFragment
import app.chat.messages.ChatItem
import app.chat.messages.ChatItemMarker
import kotlin.jvm.internal.Ref

class ScrollToLatestLambda(
    private val scrollPending: Ref.BooleanRef,
    private val owner: ChatFragment
) : () -> Unit {
    override fun invoke() {
        if (scrollPending.element) {
            try {
                // For an empty list lastIndex is -1, so takeIf yields null and no scroll happens;
                // any throwable, such as one from a null binding, is only logged.
                val lastItemPosition = owner.getChatAdapter().currentList.lastIndex.takeIf { it > -1 }
                lastItemPosition?.let { (owner.binding!!).recycler.scrollToPosition(it) }
            } catch (t: Throwable) {
                Log.d("PriledexSdk", t.message, t)
            }
        } else {
            // A first item whose content is a ChatItemMarker sets isInitialized, and once that
            // flag is set every non-pending call with a non-empty list emits on errorEvents.
            owner.getChatAdapter().currentList.firstOrNull()?.let { item ->
                val viewModel = owner.viewModelDelegate.value
                if (item is ChatItem && item.content() is ChatItemMarker) {
                    viewModel.isInitialized = true
                }
                if (viewModel.isInitialized) {
                    viewModel.errorEvents.emit(Unit)
                }
            }
        }
        // Cleared on both branches, so the scroll runs at most once each time the flag is set.
        scrollPending.element = false
    }
}
