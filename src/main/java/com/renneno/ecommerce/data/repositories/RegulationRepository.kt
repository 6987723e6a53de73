package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import kotlinx.coroutines.rx3.await

/** The shop's help content (written from its caller, the FAQ details' view model): its API. */
class RegulationRepository(val api: RenneNoApi) {

    /** The benefits screen of [kind] (the programme's join of another version). */
    suspend fun getBenefits(kind: BenefitsKind): BenefitsScreen = api.getBenefitsScreens(kind).await().getValue("benefits_screen")
}
