/*
 * Converts a ModelUser to a chat Author, turning NoUser into NoAuthor and a RegisteredUser into an
 * OtherUser with its fields.
 */
package app.ui5

import app.chat.messages.Author
import app.chat.messages.NoAuthor
import app.chat.messages.OtherUser
import app.chat.model.NoUser
import app.chat.model.RegisteredUser
import app.util.ModelUser

fun ModelUser.mapState(): Author {
    return when (this) {
        NoUser -> NoAuthor
        is RegisteredUser -> OtherUser(id, name, age, avatarUrl)
    }
}
