/*
 * Immutable data for one RMA history entry, with a ZonedDateTime creation time and an optional
 * untyped images list.
 */
package app.ui.compose2

import java.time.ZonedDateTime

public data class RmaHistoryItemUiModel(
    val id: String,
    val incrementId: String,
    val status: String,
    val createdAt: ZonedDateTime,
    val isInStoreRma: Boolean,
    val images: List<*>?,
)
