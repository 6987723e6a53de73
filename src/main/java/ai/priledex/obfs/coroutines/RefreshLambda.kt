/*
 * Suspending action that asks the holder's session data provider to log out with the given
 * credentials state.
 */
package ai.priledex.obfs.coroutines

import app.holders.ReferralSubscriptionHolder
import app.util.CredentialsState as Credentials

internal class RefreshLambda(
    private val store: ReferralSubscriptionHolder,
    private val source: Credentials,
) {
    suspend operator fun invoke() {
        val sessionDataProvider = store.sessionDataProvider
        sessionDataProvider.logout(source)
    }
}
