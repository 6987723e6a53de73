package viewholders

import android.view.View
import app.chat.messages.ChatItem
import app.chat.messages.GenericFileMessage
import app.chat.messages.ImageContent
import app.chat.messages.MediaTemplate
import app.ui.base.BaseViewHolder

/**
 * A tap on a message bubble; the mode tells which holder it is on: 7 an image template (opens the image), 11 a file
 * (opens or downloads it), 8-10 and 12 a text, action buttons, button or quick buttons message (the bubble handler).
 */
internal class ItemClickListener(private val mode: Int, private val holder: BaseViewHolder, private val item: ChatItem) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            7 -> (holder as MediaItemViewHolder).onImageClick(item, ((item as MediaTemplate).mediaType as ImageContent).url)
            8 -> (holder as MessageViewHolder).messageBubbleClicked(item)
            9 -> (holder as ActionItemViewHolder).messageBubbleClicked(item)
            10 -> (holder as RetryMessageViewHolder).messageBubbleClicked(item)
            11 -> (holder as GenericFileItemViewHolder).onOpenOrDownloadGenericFileButtonClick(item as GenericFileMessage)
            else -> (holder as chat.QuickButtonsViewHolder).messageBubbleClicked(item)
        }
    }
}
