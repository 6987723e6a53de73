/*
 * Reads SendReferralPayload in two passes over the same object. The first pass picks out
 * "__typename"; the reader is then rewound and the whole object goes to MessageAdapter, which
 * builds message from the fragment fields. Writing matches this by putting __typename and
 * MessageAdapter's fields into one object, with the braces added by the caller's obj().
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.SendReferralPayload
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReferralResultAdapter : ResponseAdapter<SendReferralPayload> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SendReferralPayload) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so MessageAdapter's fields sit directly beside
    // __typename rather than under a nested key.
    MessageAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SendReferralPayload {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment fields can be read from it
    reader.rewind()
    // __typename is checked only when the constructor arguments are evaluated, after
    // MessageAdapter has run, so a missing one throws after the second pass.
    val message = MessageAdapter.fromJson(reader, customScalarAdapters)
    return SendReferralPayload(
      message = message,
      __typename = typename ?: missingField(reader, "__typename")
    )
  }
}
