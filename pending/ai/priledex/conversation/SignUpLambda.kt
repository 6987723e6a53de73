package ai.priledex.conversation

import app.chat.graphql.SignUpMutation
import model.Credentials
import network.executeMutation
import repositories.AuthRepository

internal class SignUpLambda(
    private val repository: AuthRepository,
    private val instanceId: String,
) {
    /**
     * Creates a new user for this instance and returns the server-issued id and password as
     * credentials.
     */
    suspend operator fun invoke(): Credentials {
        val apolloClient = repository.getNotAuthenticatedApolloClient()
        val data = executeMutation(apolloClient, SignUpMutation(instanceId))
        val signUp = data.userId
            ?: error("userId not present in SignUpMutation.Data")
        return Credentials(username = signUp.id, password = signUp.password)
    }
}
