/*
 * Wraps a credentials data source and passes get, set and remove calls, keyed by instance ID,
 * straight to it, returning its results.
 */
package app.injection2

import chat.model.Credentials
import localdata.CredentialsLocalDataSource

class CredentialsLocalDataSourceHolder(
    val credentialsLocalDataSource: CredentialsLocalDataSource,
) {
    fun get(instanceId: String) = credentialsLocalDataSource.get(instanceId)

    fun set(instanceId: String, credentials: Credentials) = credentialsLocalDataSource.set(instanceId, credentials)

    fun remove(instanceId: String) = credentialsLocalDataSource.remove(instanceId)
}
