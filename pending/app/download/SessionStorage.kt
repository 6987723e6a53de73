/*
 * Keeps the credentials data source and an AnalyticsTracker built on the IO dispatcher; the
 * ConfigManager argument is accepted but not stored.
 */
package app.download

import app.credentials.CredentialsLocalDataSource
import app.dispatchers.DispatchersProvider
import app.holders.ConfigManager
import app.shared.AnalyticsTracker

class SessionStorage(
    clearSessionUseCase: ConfigManager,
    val localDataSource: CredentialsLocalDataSource,
    dispatchersProvider: DispatchersProvider,
) {
    init {
        // The timestamp is read but not kept.
        System.currentTimeMillis()
    }

    val lock =
        AnalyticsTracker(dispatchersProvider.io)
}
