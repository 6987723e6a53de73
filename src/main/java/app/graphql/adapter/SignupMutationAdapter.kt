/*
 * Converts the "signup" field of SignupMutation to and from JSON. The nested credentials object is
 * optional: obj() wraps CredentialsAdapter's field reads in the inner object, and nullable() maps
 * JSON null to a null signup and back.
 */
package app.graphql.adapter

import app.chat.graphql.SignupInput
import app.chat.graphql.SignupMutation
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SignupMutationAdapter : ResponseAdapter<SignupMutation> {
  private val RESPONSE_NAMES = listOf("signup")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SignupMutation) {
    writer.name("signup")
    CredentialsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
      value.signup)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    SignupMutation {
    var signup: SignupInput? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // When the value is JSON null, nullable() returns null without entering
        // CredentialsAdapter, so its required-field checks do not run.
        0 -> signup =
          CredentialsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No missingField here, so an absent "signup" key also gives signup = null.
    return SignupMutation(
      signup = signup
    )
  }
}
