/*
 * An event that carries the name of the ranking tab that was tapped.
 */
package ranking

data class RankingTabClicked(
    val name: String,
) : RankingEvent
