/*
 * Maps a JSON object holding "userId" and "password" strings onto SignupInput and back. fromJson
 * takes the two keys in any order and builds the result only after the key loop ends.
 */
package app.graphql.adapter

import app.chat.graphql.SignupInput
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CredentialsAdapter : ResponseAdapter<SignupInput> {
  /**
   * Index 0 is "userId" and 1 is "password"; reordering this list would swap which branch fills
   * which variable.
   */
  private val RESPONSE_NAMES = listOf("userId", "password")

  /**
   * Writes only the fields, not the braces; the obj() wrapper in SignupMutationAdapter begins and
   * ends the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SignupInput) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupInput {
    var userId: String? = null
    var password: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> password = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either key never appeared, missingField throws and names that
    // field.
    return SignupInput(
      userId = userId ?: missingField(reader, "userId"),
      password = password ?: missingField(reader, "password")
    )
  }
}
