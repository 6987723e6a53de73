package ai.priledex.obfs.loaders

import auth.SessionHolder

/** Returns the auth token of the session refreshed through [store], or null. */
internal class StoreStateLoader(private val store: SessionHolder) {

    /**
     * Null means the refresh gave no session, so no token is returned.
     */
    suspend operator fun invoke(): String? = store.sessionManager.refreshSession()?.authToken
}
