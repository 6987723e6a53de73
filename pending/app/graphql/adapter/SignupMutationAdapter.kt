package app.graphql.adapter

import app.chat.graphql.SignupInput
import app.chat.graphql.SignupMutation
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Holds the "signup" field, which may be null; a missing field and an explicit null both give a
 * null signup.
 */
object SignupMutationAdapter : ResponseAdapter<SignupMutation> {
  private val RESPONSE_NAMES = listOf("signup")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: SignupMutation) {
    writer.name("signup")
    // Wrapped in nullable so a null signup is written as JSON null, not passed to
    // CredentialsAdapter.
    Adapters.nullable(Adapters.obj(CredentialsAdapter)).toJson(writer, customScalarAdapters,
      value.signup)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    SignupMutation {
    var signup: SignupInput? = null
    // Skips nothing: reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> signup =
          Adapters.nullable(Adapters.obj(CredentialsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "signup" is not an error here, unlike the required fields in other adapters.
    return SignupMutation(
      signup = signup
    )
  }
}
