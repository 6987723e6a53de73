/*
 * Obtains an authenticated session for the configured instance and caches it in memory, with loads
 * serialised behind a mutex. getSession delegates to refreshSession. refreshSession reads the
 * configuration and returns the cached session if one exists. Otherwise it builds a session from
 * stored credentials, or from credentials it first creates by anonymous sign-up, and then signs in
 * for a token. Failures other than cancellation are logged, kept in lastFailure and returned as
 * null, which getSession turns into an exception. logout clears the cache under the same mutex and
 * removes stored credentials for a current session.
 */
package app.network.apollo

import ai.priledex.conversation.SignInLambda
import ai.priledex.conversation.SignUpLambda
import ai.priledex.obfs.config.ConfigurationMissingException
import app.injection2.ConfigurationLocalDataSourceHolder
import app.injection2.CredentialsLocalDataSourceHolder
import app.injection2.NotAuthenticatedApolloDependencies
import app.util.CredentialsState
import chat.config.AuthenticationType
import chat.model.CurrentSessionCredentials
import chat.model.Credentials
import chat.model.NoCredentials
import chat.model.SessionData
import com.apollographql.apollo.exception.ApolloHttpException
import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class SessionManager(
    val configurationRepository: ConfigurationLocalDataSourceHolder,
    val credentialsRepository: CredentialsLocalDataSourceHolder,
    val authenticationRepository: NotAuthenticatedApolloDependencies
) {

    /**
     * Shared by refreshSession and logout, so a caller that waits for the lock sees the session
     * cached by the one before it instead of loading another.
     */
    private val mutex = Mutex()

    @Volatile
    private var cachedSession: SessionData? = null

    /**
     * Written only on failure, so getSession can attach the latest error as the cause of the
     * exception it throws.
     */
    @Volatile
    private var lastFailure: Throwable? = null
    suspend fun getSession(): SessionData {
        // Throws IllegalStateException carrying the original error when refreshSession returned null.
        return refreshSession() ?: throw IllegalStateException("Session could not be loaded", lastFailure)
    }

    internal suspend fun refreshSession(): SessionData? {

        return try {
            mutex.withLock {
                // The configuration is read before the cache check, so a missing configuration
                // fails the call even when a session is already cached.
                val configuration = configurationRepository.getConfiguration() ?: throw ConfigurationMissingException()
                val instanceId = configuration.instanceId

                // This returns from refreshSession out of the lock block and skips the load
                // entirely.
                cachedSession?.let { return it }

                val result = when (configuration.authenticationType) {
                    AuthenticationType.ANONYMOUS -> {
                        loadSession(instanceId)
                    }
                }

                cachedSession = result
                return result
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates rather than
            // being logged and turned into null.
            if (t is CancellationException) throw t
            lastFailure = t

            // Every other failure, including a missing configuration, is logged and turned into null
            // rather than rethrown.
            val errorMessage = when (t) {
                is ApolloHttpException -> {
                    "HTTP ${t.statusCode} - Make sure that your configuration is correct"
                }

                else -> {
                    "Unexpected Error. Make sure that your configuration is correct"
                }
            }

            Log.e("PriledexSdk", errorMessage)
            Log.d("PriledexSdk", t.message, t)

            null
        }
    }


    suspend fun authenticate(
        instanceId: String,
        credentials: Credentials
    ): String {

        // runCatching lets the failure be inspected first, and getOrThrow then rethrows the same
        // exception to the caller.
        return kotlin.runCatching {
            withContext(
                context = authenticationRepository.dispatchersProvider.io,
                block = { SignInLambda(authenticationRepository, instanceId, credentials)() }
            )
        }.onFailure { throwable ->

            when {
                // Stored credentials were rejected, so they are dropped
                throwable is ApolloHttpException && throwable.statusCode == 401 -> {
                    credentialsRepository.remove(instanceId)
                }

                else -> {
                }
            }

        }.getOrThrow()
    }

    private suspend fun loadSession(
        instanceId: String
    ): SessionData {

        // When nothing is stored for this instance, the code signs up anonymously on the IO
        // dispatcher.
        val credentials = credentialsRepository.get(instanceId) ?: let {

            val anonCredentials = withContext(
                context = authenticationRepository.dispatchersProvider.io,
                block = { SignUpLambda(authenticationRepository, instanceId)() }
            )

            // The new credentials are saved before sign-in, so they are kept for a later attempt
            // if authenticate fails with anything other than 401.
            credentialsRepository.set(
                instanceId = instanceId,
                credentials = anonCredentials
            )

            val token = authenticate(instanceId, anonCredentials)
            // Both conversationId and userId are set from the credentials' userId.
            return SessionData(
                authToken = token,
                conversationId = anonCredentials.userId,
                userId = anonCredentials.userId,
                instanceId = instanceId
            )
        }

        val token = authenticate(instanceId, credentials)
        return SessionData(
            authToken = token,
            conversationId = credentials.userId,
            userId = credentials.userId,
            instanceId = instanceId,
        )
    }

    internal suspend fun logout(
        credentials: CredentialsState
    ) {
        mutex.withLock {
            // The cache is cleared for every credentials state, so the next refreshSession loads a
            // fresh session even after NoCredentials.
            cachedSession = null

            when (credentials) {
                NoCredentials -> Unit
                is CurrentSessionCredentials -> {
                    credentialsRepository.remove(credentials.instanceId)
                }
            }
        }
    }
}
