/*
 * Converts user profile JSON to UserMetadata and back. Only instanceId and appId must be present,
 * while the four other fields are optional strings that stay null when absent. Writing emits all
 * six keys in RESPONSE_NAMES order, null ones included.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object ProfileAdapter : Adapter<UserMetadata> {
    @JvmField
    val RESPONSE_NAMES = listOf("instanceId", "appId", "userId", "firstName", "lastName", "profilePictureUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMetadata {
        var instanceId: String? = null
        var appId: String? = null
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var profilePictureUrl: String? = null

        // Keys are matched by name, so their order in the input does not matter, and a key given
        // twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> instanceId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here, whereas the StringAdapter used
                // for instanceId and appId expects a string.
                2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> profilePictureUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"instanceId":"i1","appId":"a1"}, the result has userId, firstName, lastName and
        // profilePictureUrl all null. Dropping appId makes missingField throw.
        return UserMetadata(
            instanceId ?: missingField(reader, "instanceId"),
            appId ?: missingField(reader, "appId"),
            userId,
            firstName,
            lastName,
            profilePictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserMetadata) {
        writer.name("instanceId").run {
            StringAdapter.toJson(writer, customScalarAdapters, value.instanceId)
        }
        writer.name("appId").run {
            StringAdapter.toJson(writer, customScalarAdapters, value.appId)
        }
        // Null optional fields are written as JSON null rather than left out, so the output always
        // carries six keys.
        writer.name("userId").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
        }
        writer.name("firstName").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        }
        writer.name("lastName").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        }
        writer.name("profilePictureUrl").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePictureUrl)
        }
    }
}
