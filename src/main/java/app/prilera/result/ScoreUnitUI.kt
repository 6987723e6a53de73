/*
 * A score value with a title resource and an optional string resource.
 */
package app.prilera.result

import androidx.annotation.StringRes

data class ScoreUnitUI(
    val value: Double,
    @StringRes val titleRes: Int,
    @StringRes val stringRes: Int?
)
