package app.prilera.result

import androidx.annotation.StringRes

/**
 * A titled group of score values; the title is a string resource id.
 */
data class ScoreUI(
    val valuesList: List<Double>,
    @StringRes val title: Int,
)
