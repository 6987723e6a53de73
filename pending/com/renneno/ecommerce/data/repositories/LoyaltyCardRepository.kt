package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.IxposException
import com.renneno.ecommerce.data.api.models.IxposErrorResponseJsonAdapter
import com.renneno.ecommerce.data.api.models.Order
import com.squareup.moshi.Moshi
import app.core.AppConfig
import coroutines.await
import coroutines.awaitCallback
import app.network.api.EcommerceApiService

class LoyaltyCardRepository(
    private val flareonService: EcommerceApiService,
    private val appInfo: AppConfig,
    private val moshi: Moshi,
) {

    /**
     * Returns null when no card is ACTIVE; if several are, the first in API order wins.
     */
    suspend fun getActiveLoyaltyCard() = getLoyaltyCards()
        .firstOrNull { it.internalStatus == LoyaltyCardInternalStatus.ACTIVE }

    suspend fun getLoyaltyCards() =
        flareonService.getLoyaltyCards()
            .map { it.loyaltyCardItems }
            .await()

    /**
     * When featureEnabled is false, the caller's code is ignored and the fixed card code is
     * queried instead; getOrders follows the same rule.
     */
    suspend fun getLoyaltyCard(
        code: String,
        orderNumber: String,
    ) = flareonService.getLoyaltyCardOrder(
        cardCode = if (appInfo.featureEnabled) code else "FVIP00002",
        orderCode = orderNumber,
    ).map { it.order }
        .await()

    /**
     * A response whose items are null yields an empty list, so callers never see null.
     */
    suspend fun getOrders(
        code: String,
        page: Int,
        pageSize: Int,
    ): List<Order> = flareonService.getLoyaltyCardOrders(
        cardCode = if (appInfo.featureEnabled) code else "FVIP00002",
        page = page,
        pageSize = pageSize,
        sort = "newestFirst",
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
        cardCode = cardCode,
        statusRequest = mapOf("internal_status" to status.name)
    ).map { it.loyaltyCard }
        .await()

    suspend fun assignOrder(
        loyaltyCardNumber: String,
        codeOrOrderNumber: String,
    ) = try {
        flareonService.assignLoyaltyCardOrder(
            cardCode = loyaltyCardNumber,
            orderCodeOrNumberRequest = buildMap { put("orderNumber", codeOrOrderNumber) },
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
                ?.let { throw IxposException(error = it, cause = t) }
        }
        // Reached when the error is not an ApiException, its reason is blank, the body fails to
        // parse, or it has no error field, so the original failure propagates unchanged.
        throw t
    }
}
