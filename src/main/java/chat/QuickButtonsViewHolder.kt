/*
 * Binds a chat item that shows quick buttons in a horizontally scrolling list. On construction the
 * holder gives the binding's RecyclerView a horizontal LinearLayoutManager and a new
 * QuickButtonsAdapter. from inflates the binding against the parent and passes both click handlers
 * through to the holder.
 */
package chat

import adapter.QuickButtonsAdapter
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.QuickButtonClickHandler
import ai.priledex.providers.ChatStoreProviderA as ChatStoreProvider
import ai.priledex.obfs.providers.GenericFileBubbleProvider as SessionSettingsProvider
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.QuickButtonsMessageBinding as ChatInputBinding
import app.ui.base.BaseViewHolder

internal class QuickButtonsViewHolder(
    val binding: ChatInputBinding,
    val onQuickButtonClick: QuickButtonClickHandler,
    val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

    /**
     * lazy takes the provider as its initializer, so each provider runs once, on the first read of
     * colors or styler.
     */
    private val primaryLazy = lazy(ChatStoreProvider)

    private val secondaryLazy = lazy(SessionSettingsProvider)
    val colors by primaryLazy
    val styler by secondaryLazy

    init {
        with(binding.recyclerView) {
            // This promises that adapter changes do not change the list's own size, so the list
            // can skip measuring itself again.
            setHasFixedSize(true)
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            adapter = QuickButtonsAdapter()
        }
    }

    companion object {
        fun from(parent: ViewGroup, onQuickButtonClick: QuickButtonClickHandler, messageBubbleClicked: ItemActionHandler) =
            QuickButtonsViewHolder(ChatInputBinding.inflate(parent), onQuickButtonClick, messageBubbleClicked)
    }
}
