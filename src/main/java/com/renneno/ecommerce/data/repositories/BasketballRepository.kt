/*
 * Exposes a basketball API as suspend functions that await each Rx response and read its payload
 * from a map under a fixed key. Missing list keys become empty lists; the season and round lookups
 * may return null.
 */
package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballSeason
import kotlinx.coroutines.rx3.await
import retrofit2.HttpException
import app.network.api.BasketballApi

class BasketballRepository(private val basketballService: BasketballApi) {

    suspend fun getCurrentSeason(): BasketballSeason? {
        return try {
            // A response without this key also yields null.
            basketballService.getCurrentSeason().await()["pzkosz/season"]
        } catch (t: Throwable) {
            // A 404 wrapped in the failure means there is no current season
            if ((t.cause as? HttpException)?.code() == 404) {
                null
            } else {
                // Any other failure, including a 404 not wrapped as the cause, reaches the caller.
                throw t
            }
        }
    }

    suspend fun getLeagues() =
        basketballService.getLeagues().await()["pzkosz/leagues"] ?: emptyList()

    suspend fun getLevels(leagueId: Int?) =
        basketballService.getLevels(leagueId).await()["pzkosz/levels"] ?: emptyList()

    suspend fun getNews() = basketballService.getNews().await()["pzkosz/news"] ?: emptyList()

    suspend fun getRanking(leagueId: Int) =
        basketballService.getRanking(leagueId).await()["pzkosz/ranking"] ?: emptyList()

    suspend fun getRound(leagueId: Int): BasketballRound? =
        basketballService.getRound(leagueId).await()["pzkosz/round"]

    /**
     * The service takes levelId before teamId, so the arguments are reordered from this method's
     * own parameter order.
     */
    suspend fun getRounds(leagueId: Int, teamId: Int?, levelId: Int?) =
        basketballService.getRounds(leagueId, levelId, teamId).await()["pzkosz/rounds"]
            ?: emptyList()

    suspend fun getTeams(leagueId: Int) =
        basketballService.getTeams(leagueId).await()["pzkosz/teams"] ?: emptyList()

}
