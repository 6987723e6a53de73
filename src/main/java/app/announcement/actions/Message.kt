/*
 * Represents one message as fragment data: id, author, payload, status, and a time of
 * unconstrained type Any.
 */
package app.announcement.actions

import ai.priledex.obfs.type.MessageStatus
import com.apollographql.apollo.api.Fragment.Data as Model

data class Message(
    val __typename: String,
    val id: String,
    val time: Any,
    val author: Author,
    val payload: Payload,
    val status: MessageStatus,
) : Model
