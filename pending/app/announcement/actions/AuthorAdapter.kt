package app.announcement.actions

import app.json.JsonReader2
import app.json.JsonWriter
import app.util.FragmentResultBus.missingField
import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter

object AuthorAdapter: ResponseAdapter<Author> {
    /**
     * Order matters: the index returned by selectName maps onto the when branches in read.
     */
    val RESPONSE_NAMES = listOf("__typename", "appId", "userId", "metadata")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("__typename")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
        writer.name("appId")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.appId)
        writer.name("userId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.userId)
        writer.name("metadata")
        // metadata goes through the optional wrapper, so absent and present values are written
        // differently from a plain nullable field.
        Adapters.optional(ProfileAdapter, false).write(writer, customScalarAdapters, value.metadata)
    }

    override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Author {
        var __typename: String? = null
        var appId: String? = null
        var userId: String? = null
        var metadata: UserMetadata? = null
        // Fields may arrive in any order; the loop ends at the first name not in RESPONSE_NAMES.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> appId = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> userId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> metadata = Adapters.optional(ProfileAdapter, false).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename, appId and metadata are required, and a missing one goes to missingField;
        // userId alone may stay null.
        return Author(__typename ?: missingField(reader, "__typename"),
            appId ?: missingField(reader, "appId"),
            userId, metadata ?: missingField(reader, "metadata"))
    }
}
