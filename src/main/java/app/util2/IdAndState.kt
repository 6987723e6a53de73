/*
 * Pairs a work request id with its WorkManager state, both mutable.
 */
package app.util2

import androidx.work.WorkInfo

data class IdAndState(
    var id: String,
    var state: WorkInfo.State,
)
