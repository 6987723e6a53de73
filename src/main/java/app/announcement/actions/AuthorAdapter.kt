/*
 * Converts an Author to and from GraphQL response JSON, one field at a time. toJson writes
 * __typename, appId, userId and metadata in that order. fromJson reads whichever of those names
 * appear, in any order, into local variables and then builds the Author. It fails through
 * missingField when a required field never appeared, while userId may stay null.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as ResponseAdapter

object AuthorAdapter: ResponseAdapter<Author> {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order.
     */
    val RESPONSE_NAMES = listOf("__typename", "appId", "userId", "metadata")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("appId")
        StringAdapter.toJson(writer, customScalarAdapters, value.appId)
        writer.name("userId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("metadata")
        ProfileAdapter.obj(false).toJson(writer, customScalarAdapters, value.metadata)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
        var __typename: String? = null
        var appId: String? = null
        var userId: String? = null
        var metadata: UserMetadata? = null
        // The loop stops at the first selectName result outside 0..3, so the fields read before
        // that point are all the Author gets.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> metadata = ProfileAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the JSON omits metadata, this line fails with missingField instead of building an
        // Author with a null metadata.
        return Author(__typename ?: missingField(reader, "__typename"),
            appId ?: missingField(reader, "appId"),
            userId, metadata ?: missingField(reader, "metadata"))
    }
}
