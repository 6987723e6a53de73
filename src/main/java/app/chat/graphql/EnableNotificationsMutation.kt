/*
 * Describes the EnableNotifications GraphQL mutation, which registers a device token for a
 * conversation through the enableAndroidViaFcmNotifications field. An Apollo client takes the
 * name, id and document, calls serializeVariables to write conversationId and deviceToken, and
 * parses the reply with the adapter() result into EnableNotificationsData. Both constructor values
 * take part in equality and hashing.
 */
package app.chat.graphql

import app.graphql.adapter.EnableFcmNotificationsAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

class EnableNotificationsMutation(
        val conversationId: String,
        val deviceToken: String
) : r_2<EnableNotificationsData> {

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "EnableNotifications"
    }

    // Operation id
    override fun id(): String {
        return "75fea8b79953a751c91309e52b0c4e3704d26bd389c3a43eb8ef1a99d0d76c9b"
    }

    // GraphQL document
    override fun document(): String {
        // The GraphQL variable $deviceToken is passed to the server argument named deviceId, so
        // renaming either side means editing this string and serializeVariables together.
        return "mutation EnableNotifications(\$conversationId: String!, \$deviceToken: String!) { enableAndroidViaFcmNotifications(conversationId: \$conversationId, deviceId: \$deviceToken) { errors } }"
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("deviceToken")
        // Keys are written in the same order and with the same names the document declares; both
        // values go out as plain JSON strings.
        StringAdapter.toJson(writer, customScalarAdapters, deviceToken)
    }

    // Adapter for the response data
    override fun adapter(): n_2<EnableNotificationsData> = EnableFcmNotificationsAdapter.obj(false)
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Example: if conversationId hashes to 1 and deviceToken to 2, the result is 31 * 1 + 2 =
        // 33.
        result = 31 * result + deviceToken.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableNotificationsMutation) return false
        if (conversationId != other.conversationId) return false
        if (deviceToken != other.deviceToken) return false
        return true
    }

    override fun toString(): String {
        return "EnableNotificationsMutation(conversationId=$conversationId, deviceToken=$deviceToken)"
    }
}
