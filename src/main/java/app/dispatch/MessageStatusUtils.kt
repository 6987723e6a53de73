/*
 * Gives chat messages immutable updates: each extension matches the concrete ChatMessage subtype
 * and returns a data-class copy with one field changed, leaving the receiver as it was. Both
 * functions list the same subtypes, so a new message type needs a branch in each. TypingIndicator
 * gets neither a status nor a details flag here; both functions throw IllegalStateException for
 * it, so callers have to filter it out first.
 */
package app.dispatch

import ai.priledex.obfs.model.MessageStatus
import android.os.Handler
import chat.model.AnnouncementMessage
import chat.model.CallButtonTemplate
import chat.model.CarouselTemplate
import chat.model.ChatMessage
import chat.model.FileMessage
import chat.model.ImageTemplate
import chat.model.MessageButton
import chat.model.PersistentButtonsTemplate
import chat.model.QuickButtonsTemplate
import chat.model.TextMessage
import chat.model.TypingIndicator
import chat.model.UrlButtonMessage
import chat.model.VideoMessage

@JvmField
@Volatile
var mainHandler: Handler? = null


/**
 * @receiver Chat message which we want to update status
 * @param status [MessageStatus] which should be update in Message
 * @return updated [ChatMessage]
 */

fun ChatMessage.withStatus(status: MessageStatus): ChatMessage = when (this) {
    is TextMessage -> copy(messageStatus = status)
    is MessageButton -> copy(messageStatus = status)
    is QuickButtonsTemplate -> copy(messageStatus = status)
    is VideoMessage -> copy(messageStatus = status)
    is ImageTemplate -> copy(messageStatus = status)
    is PersistentButtonsTemplate -> copy(messageStatus = status)
    is CarouselTemplate -> copy(messageStatus = status)
    is FileMessage -> copy(messageStatus = status)
    is UrlButtonMessage -> copy(messageStatus = status)
    is CallButtonTemplate -> copy(messageStatus = status)
    is AnnouncementMessage -> copy(messageStatus = status)
    is TypingIndicator -> throw IllegalStateException("could not change status of typingOn message")
}

/**
 * @receiver Chat message which we want to update showDetails
 * @param showDetails Flag determined if details should be shown
 */
fun ChatMessage.withFlag(showDetails: Boolean): ChatMessage = when (this) {
    is TextMessage -> copy(showDetails = showDetails)
    is MessageButton -> copy(showDetails = showDetails)
    is QuickButtonsTemplate -> copy(showDetails = showDetails)
    is VideoMessage -> copy(showDetails = showDetails)
    is ImageTemplate -> copy(showDetails = showDetails)
    is PersistentButtonsTemplate -> copy(showDetails = showDetails)
    is CarouselTemplate -> copy(showDetails = showDetails)
    is FileMessage -> copy(showDetails = showDetails)
    is UrlButtonMessage -> copy(showDetails = showDetails)
    is CallButtonTemplate -> copy(showDetails = showDetails)
    is AnnouncementMessage -> copy(showDetails = showDetails)
    is TypingIndicator -> throw IllegalStateException("could not change status of typingOn message")
}
