/*
 * Sends GraphQL mutations with an Apollo client to a Backend server started for the test instance,
 * and closes both after each test. Sign-in with unknown credentials is expected to answer data
 * that has a null result and an INVALID_CREDENTIALS entry in its errors list.
 */
package app.chat.graphql

import ai.priledex.obfs.auth.AuthType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.Backend

/** The chat's GraphQL operations as the chat server (the stand-in) answers them. */
class ChatOperationsStandInTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and client.
     */
    private val backend = Backend.start()
    private val client = ApolloClient.Builder().serverUrl(backend.url + "/graphql").build()

    @After
    fun close() {
        client.close()
        backend.close()
    }

    @Test
    fun signInWithUnknownCredentialsGivesNoTokenAndTheError() = runBlocking {
        val data = client.mutation(SignInMutation("instance", "nobody", AuthType.Credentials, password = Optional.present("x")))
            .execute().dataOrThrow()
        assertNull(data.signin.result)
        assertEquals(listOf("INVALID_CREDENTIALS"), data.signin.errors)
    }

    @Test
    fun readIsAcknowledged() = runBlocking {
        assertEquals("READ", client.mutation(ReadMutation(1L, "conversation")).execute().dataOrThrow().read)
    }
}
