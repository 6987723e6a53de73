package chat.model

/** Author of a chat message: the app's user ([SystemAuthor]) or someone on the other side ([OtherUser]). */
sealed class User
