/*
 * Bundles the instance, conversation and user ids and the auth token of one session as a single
 * value, and all four must match for two values to be equal.
 */
package chat.model

class SessionData(
    val instanceId: String,
    val conversationId: String,
    val userId: String,
    val authToken: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionData) return false

        // A session that differs only in authToken is unequal to the other.
        if (instanceId != other.instanceId) return false
        if (conversationId != other.conversationId) return false
        if (userId != other.userId) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, so swapping the conversationId and userId values
        // usually yields a different hash.
        var result = instanceId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + authToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionData(instanceId=$instanceId, conversationId=$conversationId, userId=$userId, authToken=$authToken)"
    }
}
