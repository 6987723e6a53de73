/*
 * Fetches the special forces list and submits an application, each by awaiting an RxJava call on
 * RenneNoApi; errors reach the calling coroutine as exceptions.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.SpecialForce
import com.renneno.ecommerce.data.api.models.SpecialForceApplicationBody
import javax.inject.Inject
import kotlinx.coroutines.rx3.await

/** The special forces calls of another version's loyalty military form (declared nowhere). */
class LoyaltyRepository @Inject constructor(private val api: RenneNoApi) {
    suspend fun getSpecialForces(): List<SpecialForce> = api.getSpecialForces().await().specialForces

    suspend fun submitSpecialForceApplication(body: SpecialForceApplicationBody) {
        // The answer is discarded: returning normally means success, and a failure throws.
        api.submitSpecialForceApplication(body).await()
    }
}
