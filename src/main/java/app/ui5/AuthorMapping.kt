package app.ui5

import app.chat.messages.Author
import app.chat.messages.OtherUser
import app.chat.messages.SelfAuthor
import chat.model.SystemAuthor
import chat.model.User

/** The author of a message as its row shows it. */
internal fun User.mapState(): Author = when (this) {
    is chat.model.OtherUser -> OtherUser(id, firstName, lastName, imageUrl)
    is SystemAuthor -> SelfAuthor
}
