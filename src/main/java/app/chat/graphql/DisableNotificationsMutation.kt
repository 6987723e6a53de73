/*
 * Describes the disableNotifications GraphQL mutation for a single conversation so an Apollo
 * client can run it. The client reads the name, id and document text, calls serializeVariables to
 * write the one conversationId variable, and uses the adapter from adapter() to parse the reply
 * into DisableNotificationsData. Equality and hashing depend only on conversationId, so two
 * instances for the same conversation compare equal.
 */
package app.chat.graphql

import app.graphql.adapter.DisableNotificationsAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

class DisableNotificationsMutation(
        val conversationId: String
) : r_2<DisableNotificationsData> {

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "disableNotifications"
    }

    // Operation id
    override fun id(): String {
        return "ef936b2101847e9f5e812ade65ded87946fca5a8024c95f72a2cf6e3c72fdd1f"
    }

    // GraphQL document
    override fun document(): String {
        // The reply selects only errors. Each \$ is escaped so Kotlin keeps $conversationId as
        // literal GraphQL text, and that name must match the key written in serializeVariables.
        return "mutation disableNotifications(\$conversationId: String!) { disableNotifications(conversationId: \$conversationId) { errors } }"
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }

    // Adapter for the response data
    override fun adapter(): n_2<DisableNotificationsData> = DisableNotificationsAdapter.obj(false)
    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisableNotificationsMutation) return false
        if (conversationId != other.conversationId) return false
        return true
    }

    override fun toString(): String {
        return "DisableNotificationsMutation(conversationId=$conversationId)"
    }
}
