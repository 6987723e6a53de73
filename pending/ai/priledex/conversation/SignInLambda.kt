package ai.priledex.conversation

import ai.priledex.obfs.auth.AuthType
import app.chat.graphql.SignInMutation
import model.Credentials
import network.executeMutation
import optional.Present
import repositories.AuthRepository

internal class SignInLambda(
    private val repository: AuthRepository,
    private val instanceId: String,
    private val credentials: Credentials,
) {
    suspend operator fun invoke(): String {
        val username = credentials.username
        val password = credentials.password
        // The password is sent as the token under credential auth; no hash is supplied.
        val mutation = SignInMutation(
            instanceId = instanceId,
            userId = username,
            type = AuthType.Credentials,
            hash = null,
            token = Present(password),
        )
        // Signing in uses the unauthenticated client, since no token exists until this call
        // returns one.
        val apolloClient = repository.getNotAuthenticatedApolloClient()
        val data = executeMutation(apolloClient, mutation)
        // A null token fails here instead of returning an empty session.
        return data.signIn.token?.value
            ?: error("token not present in SignInMutation.Data")
    }
}
