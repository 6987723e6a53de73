/*
 * An Author with an id and optional first name, last name and image URL.
 */
package app.chat.messages

data class OtherUser(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
) : Author()
