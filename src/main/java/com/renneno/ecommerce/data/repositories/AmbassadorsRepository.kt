/*
 * Turns the store API's Rx ambassador calls into suspend functions that await each response and
 * unwrap its payload field.
 */
package com.renneno.ecommerce.data.repositories

import kotlinx.coroutines.rx3.await
import app.network.api.RenneNoApi as StoreApi

class AmbassadorsRepository(
    private val goodylabsService: StoreApi
) {

    /**
     * A missing ambassador fails with IllegalArgumentException rather than returning null.
     */
    suspend fun getAmbassador(id: Int) =
        goodylabsService.getAmbassador(id).await().ambassador ?: throw IllegalArgumentException(
            "Ambassador with id $id is null"
        )

    suspend fun getAmbassadors() =
        goodylabsService.getAmbassadors().await().ambassadors ?: emptyList()

    suspend fun getAmbassadorsCount() =
        goodylabsService.getAmbassadorsCount().await().count ?: 0
}
