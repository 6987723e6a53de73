package app.chat.graphql

import api.MutationData

/**
 * Holds the reply from the SignUp mutation.
 */
data class SignupData(val metadata: SignupMetadata) : MutationData {
    override fun toString(): String {
        return "Data(metadata=$metadata)"
    }
}
