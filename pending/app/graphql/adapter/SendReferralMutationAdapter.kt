package app.graphql.adapter

import app.chat.graphql.SendReferralData
import app.chat.graphql.SendReferralPayload
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "sendReferral" is required: reading fails through missingField when it never appears.
 */
object SendReferralMutationAdapter : ResponseAdapter<SendReferralData> {
  private val RESPONSE_NAMES = listOf("sendReferral")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SendReferralData) {
    writer.name("sendReferral")
      // The second argument to obj is true, the same value the read path passes, so writing and
      // reading handle the object the same way.
      Adapters.obj(ReferralResultAdapter, true).toJson(writer, customScalarAdapters, value.sendReferral)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SendReferralData {
    var result: SendReferralPayload? = null

    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> result = Adapters.obj(ReferralResultAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws through missingField when "sendReferral" was not read.
    return SendReferralData(
      sendReferral = result ?: missingField(reader, "sendReferral")
    )
  }
}
