package app.holders

import connection.InternetConnectionStatusChecker

/**
 * A single-value holder for the checker; [execute] tells whether the device is online.
 */
class InternetConnectionStatusHolder(
    val internetConnectionStatusChecker: InternetConnectionStatusChecker,
) {
    fun execute(): Boolean = internetConnectionStatusChecker.isConnected()
}
