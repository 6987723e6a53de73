/*
 * Reads SendFilePayload in two passes over one object. The first pass takes "__typename"; the
 * reader then goes back to the object's start and MessageAdapter builds message from the remaining
 * fields. toJson writes __typename and then MessageAdapter's fields into the same object, leaving
 * the braces to whatever wrapper calls it.
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.SendFilePayload
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UserProfileAdapter : ResponseAdapter<SendFilePayload> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SendFilePayload) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Without a name written first, MessageAdapter's output joins this object as sibling fields
    // instead of forming a nested value.
    MessageAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SendFilePayload {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment fields can be read from it
    reader.rewind()
    // The second pass sees every key again, including __typename, so both values come from the
    // same object.
    val message = MessageAdapter.fromJson(reader, customScalarAdapters)
    // The __typename check runs after message is built, so an object without __typename still goes
    // through MessageAdapter before missingField throws.
    return SendFilePayload(
      message = message,
      __typename = typename ?: missingField(reader, "__typename")
    )
  }
}
