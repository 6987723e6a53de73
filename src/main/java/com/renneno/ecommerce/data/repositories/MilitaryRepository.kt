/*
 * Lists the special forces and submits an application to one of them, awaiting each Rx call from
 * RenneNoApi inside a coroutine.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.SpecialForce
import com.renneno.ecommerce.data.api.models.SpecialForceApplication
import com.renneno.ecommerce.data.api.models.SpecialForceApplicationBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.await as awaitCallback
import kotlinx.coroutines.rx3.await as awaitListener

@Singleton
class MilitaryRepository @Inject constructor(private val goodylabsService: RenneNoApi) {
    suspend fun getSpecialForces(): List<SpecialForce> =
        goodylabsService.getSpecialForces().awaitListener().specialForces

    suspend fun applyForSpecialForce(specialForceId: Int, confirmationAvailable: Boolean) {
        // The body's arguments are positional: confirmationAvailable, then a constant true flag,
        // then the special force id.
        val applicationBody = SpecialForceApplicationBody(SpecialForceApplication(confirmationAvailable, true, specialForceId))
        // Only completion is awaited, and no result is returned to the caller.
        goodylabsService.submitSpecialForceApplication(applicationBody).awaitCallback()
    }
}
