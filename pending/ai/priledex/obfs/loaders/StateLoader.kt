package ai.priledex.obfs.loaders

import auth.AuthInterceptor

/** Returns the auth token of the session refreshed through [source], or null. */
internal class StateLoader(private val source: AuthInterceptor) {

    /**
     * Null means the refresh gave no session, so no token is returned.
     */
    suspend operator fun invoke(): String? = source.sessionManager.refreshSession()?.authToken
}
