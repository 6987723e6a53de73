/*
 * Describes which matches to load: the rounds of a league, level and team, or a single round by
 * its id.
 */
package com.renneno.ecommerce.ui.modules.basketball.matches

import java.io.Serializable

sealed interface BasketballMatchesRequest : Serializable {
    data class Rounds(
        val leagueId: Int,
        val levelId: Int,
        val teamId: Int,
    ) : BasketballMatchesRequest


    data class Round(
        val roundId: Int,
    ) : BasketballMatchesRequest
}
