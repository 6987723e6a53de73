/*
 * Creates a new user for an instance by sending a sign-up mutation over the unauthenticated Apollo
 * client, and returns the server-issued user id and password as Credentials.
 */
package ai.priledex.conversation

import app.chat.graphql.SignUpMutation
import chat.model.Credentials
import network.executeMutation
import app.injection2.NotAuthenticatedApolloDependencies as AuthRepository
import app.injection2.NotAuthenticatedApolloDependencies.Companion.getNotAuthenticatedApolloClient

internal class SignUpLambda(
    private val repository: AuthRepository,
    private val instanceId: String,
) {
    suspend operator fun invoke(): Credentials {
        val apolloClient = repository.getNotAuthenticatedApolloClient()
        val data = executeMutation(apolloClient, SignUpMutation(instanceId))
        // A null signup payload throws IllegalStateException instead of yielding partial
        // credentials.
        val signUp = data.signup
            ?: error("userId not present in SignUpMutation.Data")
        return Credentials(userId = signUp.userId, password = signUp.password)
    }
}
