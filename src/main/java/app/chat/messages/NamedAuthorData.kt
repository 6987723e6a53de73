package app.chat.messages

import app.util.AuthorData

/** The name and picture shown above a consultant's group of messages. */
data class NamedAuthorData(val fullName: String?, val imageUrl: String?) : AuthorData()
