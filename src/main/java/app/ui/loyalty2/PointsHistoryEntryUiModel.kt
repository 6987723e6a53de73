/*
 * Immutable row model for one points entry, with nullable return figures, a nullable description
 * resource id and a nullable activity name.
 */
package app.ui.loyalty2

import java.time.ZonedDateTime

data class PointsHistoryEntryUiModel(
    val date: ZonedDateTime,
    val points: Int,
    val isPending: Boolean,
    val pointsWithoutReturns: Int?,
    val pointsLostOnReturns: Int?,
    val descriptionResId: Int?,
    val activityName: String?,
)
