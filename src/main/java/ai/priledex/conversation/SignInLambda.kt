/*
 * Signs an existing user in to the given instance with credential auth and returns the session
 * token. The user id and password from Credentials go into a sign-in mutation, which is sent over
 * the unauthenticated Apollo client.
 */
package ai.priledex.conversation

import ai.priledex.obfs.auth.AuthType
import app.chat.graphql.SignInMutation
import chat.model.Credentials
import network.executeMutation
import com.apollographql.apollo.api.Optional.Present
import app.injection2.NotAuthenticatedApolloDependencies as AuthRepository
import app.injection2.NotAuthenticatedApolloDependencies.Companion.getNotAuthenticatedApolloClient

internal class SignInLambda(
    private val repository: AuthRepository,
    private val instanceId: String,
    private val credentials: Credentials,
) {
    suspend operator fun invoke(): String {
        val username = credentials.userId
        val password = credentials.password
        // Under credential auth the password goes with the author id; no token is supplied.
        val mutation = SignInMutation(
            instanceId = instanceId,
            authorId = username,
            authType = AuthType.Credentials,
            password = Present(password),
        )
        val apolloClient = repository.getNotAuthenticatedApolloClient()
        val data = executeMutation(apolloClient, mutation)
        // A missing result or token throws IllegalStateException, so callers never receive a null
        // or empty token from this path.
        return data.signin.result?.token
            ?: error("token not present in SignInMutation.Data")
    }
}
