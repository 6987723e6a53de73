package app.prilera.result

import androidx.annotation.StringRes

/**
 * A titled group of integer score values; the title is a string resource id.
 */
data class ScoreUI(
    @StringRes val title: Int,
    val valuesList: List<Int>
)
