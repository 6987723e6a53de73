package app.chat.graphql

import app.graphql.adapter.DisableNotificationsAdapter
import bb.n_2
import app.json.e_2
import zh.c_2
import zh.i_2
import zh.r_2

/**
 * Turns off notifications for one conversation; only the conversation id is sent.
 */
class DisableNotificationsMutation(
        val conversationId: String
) : r_2 {

    override fun name(): String {
        return "disableNotifications"
    }

    // Operation id
    override fun c(): String {
        // Kept in step with the document in d(); editing one without the other breaks the pairing.
        return "ef936b2101847e9f5e812ade65ded87946fca5a8024c95f72a2cf6e3c72fdd1f"
    }

    // GraphQL document
    override fun d(): String {
        // Selects only errors, so the response carries no message data.
        return "mutation disableNotifications(\$conversationId: String!) { disableNotifications(conversationId: \$conversationId) { errors } }"
    }

    // Writes the operation variables
    override fun a(writer: e_2, customScalarAdapters: i_2) {
        writer.a1("conversationId")
        c_2.a.f(writer, customScalarAdapters, conversationId)
    }

    // Adapter for the response data
    override fun b(): n_2 = c_2.c(DisableNotificationsAdapter, false)
    /**
     * Identity rests on conversationId alone, so any two instances for the same conversation are
     * equal.
     */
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
