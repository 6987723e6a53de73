/*
 * Credentials state identified only by an instance id, so two instances are equal and hash alike
 * exactly when their ids match.
 */
package chat.model

import app.util.CredentialsState

class CurrentSessionCredentials(
    val instanceId: String,
) : CredentialsState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentSessionCredentials) return false

        if (instanceId != other.instanceId) return false

        return true
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }

    override fun toString(): String {
        // The printed label differs from the class name, so search logs for this label.
        return "CurrentSessionAndAnonymousCredentials(instanceId=$instanceId)"
    }
}
