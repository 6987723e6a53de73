package app.chat.messages

/** Author of a message row: the other side ([OtherUser]) or the app's user ([SelfAuthor]). */
sealed class Author
