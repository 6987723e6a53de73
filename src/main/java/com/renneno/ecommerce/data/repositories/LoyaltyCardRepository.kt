package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.IxposException
import com.renneno.ecommerce.data.api.models.IxposErrorResponseJsonAdapter
import com.renneno.ecommerce.data.api.models.Order
import com.squareup.moshi.Moshi
import core.AppInfo as AppConfig
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.await as awaitCallback
import app.network.api.EcommerceApiService

class LoyaltyCardRepository(
    private val flareonService: EcommerceApiService,
    private val appInfo: AppConfig,
    private val moshi: Moshi,
) {
    /** The Flareon API, for CreateLoyaltyCardUseCase's card creation. */
    val loyaltyCardApi: EcommerceApiService get() = flareonService

    /** The Flareon API under the name the programme's join of another version calls. */
    val api: EcommerceApiService get() = flareonService

    /** The customer's cards (the programme's join of another version). */
    suspend fun getCards() = getLoyaltyCards()

    /** A new card for the customer (the programme's join of another version), the joining told of when [notifyAboutJoining]. */
    suspend fun getLoyaltyCard(notifyAboutJoining: Boolean) =
        flareonService.createLoyaltyCard(notifyAboutJoining).map { requireNotNull(it.data) }.await()

    /**
     * Returns null when no card is ACTIVE; if several are, the first in API order wins.
     */
    suspend fun getActiveLoyaltyCard() = getLoyaltyCards()
        .firstOrNull { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }

    suspend fun getLoyaltyCards() =
        flareonService.getLoyaltyCards()
            .map { requireNotNull(it.data).items }
            .await()

    /**
     * Syncs the customer's cards with the shop (the no-card dialog's refresh): asks the shop for them again. Nothing
     * is kept here between calls, so [force] (a sync even when one is fresh) has nothing to skip.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun syncLoyaltyCard(force: Boolean) {
        getLoyaltyCards()
    }

    /**
     * When featureEnabled is false, the caller's code is ignored and the fixed card code is
     * queried instead; getOrders follows the same rule.
     */
    suspend fun getLoyaltyCard(
        code: String,
        orderNumber: String,
    ) = flareonService.getLoyaltyCardOrder(
        cardId = if (appInfo.featureEnabled) code else "FVIP00002",
        orderId = orderNumber,
    ).map { requireNotNull(it.data) }
        .await()

    /**
     * A response whose items are null yields an empty list, so callers never see null.
     */
    suspend fun getOrders(
        code: String,
        page: Int,
        pageSize: Int,
    ): List<Order> = flareonService.getLoyaltyCardOrders(
        cardId = if (appInfo.featureEnabled) code else "FVIP00002",
        page = page,
        limit = pageSize,
        sortMode = "newestFirst",
    )
        .await()
        .items.orEmpty()

    /**
     * Sends the enum constant's name as internal_status and returns the updated card.
     */
    suspend fun getLoyaltyCardsByStatus(
        cardCode: String,
        status: LoyaltyCardInternalStatus,
    ) = flareonService.updateLoyaltyCard(
        id = cardCode,
        body = mapOf("internal_status" to status.name)
    ).map { requireNotNull(it.data) }
        .await()

    suspend fun assignOrder(
        loyaltyCardNumber: String,
        codeOrOrderNumber: String,
    ) = try {
        flareonService.assignLoyaltyCardOrder(
            cardCode = loyaltyCardNumber,
            body = buildMap { put("orderNumber", codeOrOrderNumber) },
        ).awaitCallback()
    } catch (t: Throwable) {
        // A non-blank API error body may carry an Ixpos error; rethrow it as IxposException
        if (
            t is ApiException &&
            t.reason.isNullOrBlank().not()
        ) {
            // runCatching swallows malformed JSON so a parse failure never replaces the original
            // ApiException; only a non-null parsed error becomes an IxposException with the
            // original as cause.
            runCatching {
                t.reason?.let { json ->
                    IxposErrorResponseJsonAdapter(moshi)
                        .fromJson(json)
                        ?.error
                }
            }.getOrNull()
                ?.let { throw IxposException(ixposError = it, cause = t) }
        }
        // Reached when the error is not an ApiException, its reason is blank, the body fails to
        // parse, or it has no error field, so the original failure propagates unchanged.
        throw t
    }
}
