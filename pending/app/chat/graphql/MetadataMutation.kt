package app.chat.graphql

import app.adapter.ResponseAdapter
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.GraphqlMutation
import app.graphql.Optional
import app.inputs.CustomParamInputAdapter
import app.json.JsonWriter
import app.graphql.adapter.MetadataDataAdapter

/**
 * GraphQL mutation that updates a conversation's contact metadata; every field but conversationId
 * is optional, and an absent field is left out of the variables rather than sent as null.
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
) : GraphqlMutation {
  // Always absent; it is never written to the variables.
  public val imageFileId: Optional<String?> = Optional.Absent

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable names here must match the parameter names in OPERATION_DOCUMENT; imageFileId is
   * declared in the document but never written, so the server always sees it unset.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("conversationId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("firstName")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, firstName)
    writer.name("lastName")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, lastName)
    writer.name("name")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, name)
    writer.name("locale")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, locale)
    writer.name("timeZone")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, timeZone)
    writer.name("phoneNumber")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, phoneNumber)
    writer.name("email")
    Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, email)
    writer.name("customParams")
    // Adapters nest from the outside in: optional (may be omitted), then nullable (may be null),
    // then a list of CustomParamInput objects.
    Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(CustomParamInputAdapter,
        false)))).toJson(writer, customScalarAdapters, customParams)
  }

  public override fun responseAdapter(): ResponseAdapter = Adapters.obj(MetadataDataAdapter, false)

  /**
   * Equality includes imageFileId so that equals, hashCode and toString stay in step with each
   * other, even though its value is fixed.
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
   * Fields are folded in the same order as in equals, each step multiplying the running result by
   * 31 before adding the next field's hash.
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
     * Identifies this exact document; it must change whenever OPERATION_DOCUMENT changes.
     */
    public const val OPERATION_ID: String =
        "1b149c67ef3b907e288d915100f36cda88a2261b778af169037829c09ed68194"

    /**
     * The dollar signs are written as ${'$'} so Kotlin does not treat them as string templates.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation metadata(${'$'}conversationId: String!, ${'$'}firstName: String, ${'$'}lastName: String, ${'$'}name: String, ${'$'}imageFileId: String, ${'$'}locale: String, ${'$'}timeZone: String, ${'$'}phoneNumber: String, ${'$'}email: String, ${'$'}customParams: [CustomParamInput!]) { metadata(conversationId: ${'$'}conversationId, firstName: ${'$'}firstName, lastName: ${'$'}lastName, name: ${'$'}name, imageFileId: ${'$'}imageFileId, locale: ${'$'}locale, timeZone: ${'$'}timeZone, phoneNumber: ${'$'}phoneNumber, email: ${'$'}email, customParams: ${'$'}customParams) { __typename errors } }"

    public const val OPERATION_NAME: String = "metadata"
  }
}
