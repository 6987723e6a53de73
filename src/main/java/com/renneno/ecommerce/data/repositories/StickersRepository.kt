/*
 * Wraps the shop API's sticker-pool endpoints as suspend calls, awaiting each RxJava result
 * through two aliases of the same rx3 await. Pool ids are sent as one-entry maps keyed
 * "stickerPool". Reads unwrap a nullable data field and throw IllegalArgumentException when it is
 * absent. Capture errors are inspected for a debounce marker.
 */
package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.exceptions.StickersDebounceException
import com.renneno.ecommerce.data.api.models.StickersCaptureBody
import com.renneno.ecommerce.data.api.models.StickersPool
import app.network.api.ShopApi
import retrofit2.HttpException
import kotlinx.coroutines.rx3.await as awaitCallback
import kotlinx.coroutines.rx3.await as awaitListener

class StickersRepository(private val welbeNixService: ShopApi) {

    suspend fun postStickerPool(stickerPool: String) {
        welbeNixService.acceptStickerPoolConsents(
                mapOf("stickerPool" to stickerPool),
            ).awaitCallback()
    }

    suspend fun captureStickerCode(code: String) {
        try {
            welbeNixService.captureStickers(StickersCaptureBody(code)).awaitCallback()
        } catch (e: HttpException) {
            // Reading the error body consumes it; a missing response or body gives null, which
            // falls through to rethrowing the original exception.
            val msg = e.response()?.errorBody()?.string()
            // Only a body containing this marker becomes a StickersDebounceException wrapping the
            // HttpException; any other HTTP error is rethrown unchanged.
            if (msg?.contains("CAPTURE_ATTEMPT_TOO_SOON") == true) {
                throw StickersDebounceException(e)
            }
            throw e
        }
    }

    suspend fun claimPrize(stickerPool: String) {
        welbeNixService.claimStickerPrize(mapOf("stickerPool" to stickerPool)).awaitCallback()
    }

    suspend fun getAcceptedPoolConsents(): List<String> {
        val resp = welbeNixService.getAcceptedStickerPoolIds().awaitListener()
        return resp.data ?: throw IllegalArgumentException("Accepted sticker pool consents data is null")
    }

    suspend fun getCurrentPool(): StickersPool {
        val resp = welbeNixService.getCurrentStickerPool().awaitListener()
        return resp.data ?: throw IllegalArgumentException("Sticker pool data is null")
    }
}
