/*
 * Declares Retrofit endpoints for basketball data, each returning an RxJava Single that emits one
 * decoded response or an error. Every response arrives as a map from a string key to either a list
 * of models or a single model, so callers must pick the payload out of that map themselves.
 */
package app.network.api

import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.models.BasketballLeague
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.data.api.models.BasketballRanking
import com.renneno.ecommerce.data.api.models.BasketballRound
import com.renneno.ecommerce.data.api.models.BasketballSeason
import com.renneno.ecommerce.data.api.models.BasketballTeam
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BasketballApi {

    @GET("/v1/pzkosz/levels")
    fun getLevels(@Query("team_id") teamId: Int? = null): Single<Map<String, List<BasketballLevel>>>

    @GET("/v1/pzkosz/leagues")
    fun getLeagues(): Single<Map<String, List<BasketballLeague>>>

    @GET("/v1/pzkosz/teams")
    fun getTeams(@Query("league_id") leagueId: Int): Single<Map<String, List<BasketballTeam>>>

    @GET("/v1/pzkosz/news")
    fun getNews(): Single<Map<String, List<BasketballNews>>>

    @GET("/v1/pzkosz/seasons/current")
    fun getCurrentSeason(): Single<Map<String, BasketballSeason>>

    @GET("/v1/pzkosz/rounds")
    fun getRounds(@Query("league_id") leagueId: Int,
                  @Query("level_id") levelId: Int?,
                  @Query("team_id") teamId: Int? = null): Single<Map<String, List<BasketballRound>>>

    @GET("/v1/pzkosz/rounds/{round}")
    fun getRound(@Path("round") round: Int): Single<Map<String, BasketballRound>>

    @GET("/v1/pzkosz/ranking")
    fun getRanking(@Query("pzkosz_league_id") externalLeagueId: Int): Single<Map<String, List<BasketballRanking>>>
}
