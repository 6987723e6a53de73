/*
 * Sends a conversation's contact details (names, locale, time zone, phone number, email and custom
 * parameters) as the GraphQL mutation named metadata, and reads the reply into SignupData through
 * MetadataDataAdapter. The Apollo runtime uses id, document and name to build the request, calls
 * serializeVariables to write the variables object, and uses adapter to parse the response. Only
 * conversationId is required. Each other field is written only when it is Optional.Present, so one
 * call can update just a subset of fields.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.ApolloOptionalAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as GraphqlMutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.inputs.CustomParamInputAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.MetadataDataAdapter

/**
 * Optional.Absent leaves a variable out of the request, Optional.Present(null) sends an explicit
 * null, and a present value is sent as given.
 */
public class MetadataMutation(
  public val conversationId: String,
  public val firstName: Optional<String?>,
  public val lastName: Optional<String?>,
  public val name: Optional<String?>,
  public val locale: Optional<String?>,
  public val timeZone: Optional<String?>,
  public val phoneNumber: Optional<String?>,
  public val email: Optional<String?>,
  public val customParams: Optional<List<ai.priledex.obfs.CustomParam>?>,
) : GraphqlMutation<SignupData> {
  // Always absent; it is never written to the variables.
  public val imageFileId: Optional<String?> = Optional.Absent

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data, has type Mutation and carries no selections of its own.
   */
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only name and value pairs, so the caller must already have opened the JSON object; keys
   * appear in the order they are written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    // For firstName, Absent writes no key, Present(null) writes "firstName": null, and
    // Present("abc") writes "firstName": "abc"; the next six string fields follow the same
    // pattern.
    if (firstName is Optional.Present) {
      writer.name("firstName")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, firstName)
    }
    if (lastName is Optional.Present) {
      writer.name("lastName")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, lastName)
    }
    if (name is Optional.Present) {
      writer.name("name")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, name)
    }
    if (locale is Optional.Present) {
      writer.name("locale")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, locale)
    }
    if (timeZone is Optional.Present) {
      writer.name("timeZone")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, timeZone)
    }
    if (phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, phoneNumber)
    }
    if (email is Optional.Present) {
      writer.name("email")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, email)
    }
    // The list adapter is wrapped in nullable, so Present(null) writes null and
    // Present(emptyList()) writes []; CustomParamInputAdapter writes each element as an object.
    if (customParams is Optional.Present) {
      writer.name("customParams")
      ApolloOptionalAdapter(CustomParamInputAdapter.obj(false).list().nullable()).toJson(writer, customScalarAdapters, customParams)
    }
  }

  public override fun adapter(): ResponseAdapter<SignupData> = MetadataDataAdapter.obj(false)

  /**
   * Two mutations are equal only when all ten properties match, so Absent in one and Present(null)
   * in the other for the same field makes them unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MetadataMutation) return false
    return conversationId == other.conversationId &&
        firstName == other.firstName &&
        lastName == other.lastName &&
        name == other.name &&
        imageFileId == other.imageFileId &&
        locale == other.locale &&
        timeZone == other.timeZone &&
        phoneNumber == other.phoneNumber &&
        email == other.email &&
        customParams == other.customParams
  }

  /**
   * Folds the same ten properties, in the same order as equals, with a multiplier of 31, so equal
   * mutations get equal hashes.
   */
  public override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + imageFileId.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + timeZone.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + customParams.hashCode()
    return result
  }

  public override fun toString(): String =
      "MetadataMutation(conversationId=$conversationId, firstName=$firstName, lastName=$lastName, name=$name, imageFileId=$imageFileId, locale=$locale, timeZone=$timeZone, phoneNumber=$phoneNumber, email=$email, customParams=$customParams)"

  public companion object {
    /**
     * Returned by id() as this operation's identifier and kept alongside OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "1b149c67ef3b907e288d915100f36cda88a2261b778af169037829c09ed68194"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template;
     * the document declares all ten variables and selects only __typename and errors.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation metadata(${'$'}conversationId: String!, ${'$'}firstName: String, ${'$'}lastName: String, ${'$'}name: String, ${'$'}imageFileId: String, ${'$'}locale: String, ${'$'}timeZone: String, ${'$'}phoneNumber: String, ${'$'}email: String, ${'$'}customParams: [CustomParamInput!]) { metadata(conversationId: ${'$'}conversationId, firstName: ${'$'}firstName, lastName: ${'$'}lastName, name: ${'$'}name, imageFileId: ${'$'}imageFileId, locale: ${'$'}locale, timeZone: ${'$'}timeZone, phoneNumber: ${'$'}phoneNumber, email: ${'$'}email, customParams: ${'$'}customParams) { __typename errors } }"

    /**
     * Matches the operation name that follows the mutation keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "metadata"
  }
}
