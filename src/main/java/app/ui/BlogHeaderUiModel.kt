/*
 * Holds blog header data; imageUrl and date may be null.
 */
package app.ui

import java.time.ZonedDateTime

data class BlogHeaderUiModel(
    val imageUrl: String?,
    val date: ZonedDateTime?,
    val categories: List<*>,
    val showNotifyButton: Boolean
)
