/*
 * Handles the "sendReferral" result and hands the nested object to ReferralResultAdapter through
 * obj(true). The true flag makes obj buffer the nested object in memory. ReferralResultAdapter
 * needs that because it rewinds the reader to read the same object twice.
 */
package app.graphql.adapter

import app.chat.graphql.SendReferralData
import app.chat.graphql.SendReferralPayload
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SendReferralMutationAdapter : ResponseAdapter<SendReferralData> {
  private val RESPONSE_NAMES = listOf("sendReferral")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SendReferralData) {
    writer.name("sendReferral")
      ReferralResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.sendReferral)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendReferralData {
    var result: SendReferralPayload? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This must stay obj(true): a plain obj() would stream the object, and the rewind inside
        // ReferralResultAdapter relies on the buffered form.
        0 -> result = ReferralResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "sendReferral" key makes missingField throw.
    return SendReferralData(
      sendReferral = result ?: missingField(reader, "sendReferral")
    )
  }
}
