package app.injection2

import localdata.CredentialsLocalDataSource

/**
 * Wraps the credentials data source so it can be passed as one dependency.
 */
class CredentialsLocalDataSourceHolder(
    val credentialsLocalDataSource: CredentialsLocalDataSource,
)
