/*
 * Wraps the shop API's mini-game endpoints as suspend functions. Each call sends the game type,
 * and where needed the subtype, as lowercased enum names, awaits the Rx result and unwraps its
 * data field. The class holds no state beyond the service, so calls may come in any order.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.ShopApi
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.data.api.models.MiniGame
import com.renneno.ecommerce.data.api.models.MiniGameMyStats
import com.renneno.ecommerce.data.api.models.MiniGameRankingEntry
import com.renneno.ecommerce.data.api.models.MiniGameResultsBody
import com.renneno.ecommerce.data.api.models.MiniGameSectorResult
import com.renneno.ecommerce.data.api.models.MiniGameSubType
import com.renneno.ecommerce.data.api.models.MiniGameType

class MiniGameRepository(private val goodylabsService: ShopApi) {

    suspend fun submitResult(score: Double, itemsUsed : Double, gameType : MiniGameType, miniGameSubType: MiniGameSubType) {
        // The whole score goes out as a one-element sector list with sector 1, beside the
        // items-used count.
        val resultPayload = MiniGameResultsBody(
            listOf(MiniGameSectorResult(1, score)),
            itemsUsed
        )
        // Awaiting only suspends until the post completes; nothing is returned to the caller.
        goodylabsService.postMiniGameResult(resultPayload, gameType.name.lowercase(), miniGameSubType.name.lowercase()).awaitCallback()
    }

    suspend fun getActiveMiniGames(type: MiniGameType): List<MiniGame> {
        // Null data becomes an empty list, so "no active games" and "no data" look the same.
        return goodylabsService.getActiveMiniGamePrizes(type.name.lowercase()).await().data ?: emptyList()
    }

    suspend fun getMiniGameMyStats(type: MiniGameType, subType: MiniGameSubType ): MiniGameMyStats {
        // Unlike the list methods, null stats throw IllegalArgumentException naming the type and
        // subtype, so callers must handle it.
        return goodylabsService.getMyStats(type.name.lowercase(), subType.name.lowercase()).await().data ?: throw IllegalArgumentException("MiniGameMyStats data is null for type: $type, subType: $subType")
    }

    suspend fun getMiniGameRanking(type: MiniGameType, subType: MiniGameSubType): List<MiniGameRankingEntry> {
        return goodylabsService.getMiniGameRankings(type.name.lowercase(), subType.name.lowercase()).await().data ?: emptyList()
    }

    suspend fun getMiniGames(type: MiniGameType): List<MiniGame> {
        // Same unwrapping as getActiveMiniGames but calls getMiniGamePrizes instead.
        return goodylabsService.getMiniGamePrizes(type.name.lowercase()).await().data ?: emptyList()
    }
}
