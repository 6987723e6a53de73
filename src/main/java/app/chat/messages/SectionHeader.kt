/*
 * A ChatListItem rather than a ChatItem, so it has no messageId or author.
 */
package app.chat.messages

import app.util.AuthorData

data class SectionHeader(
    override val key: String,
    val timestampMillis: Long,
    val authorData: AuthorData,
    val showDateTime: Boolean,
) : ChatListItem()
