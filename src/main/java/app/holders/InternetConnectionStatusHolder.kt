package app.holders

import connection.InternetConnectionStatusChecker

/**
 * A single-value holder for the checker; it has no behaviour of its own.
 */
class InternetConnectionStatusHolder(
    val internetConnectionStatusChecker: InternetConnectionStatusChecker,
)
