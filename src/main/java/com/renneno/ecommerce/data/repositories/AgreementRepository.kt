package com.renneno.ecommerce.data.repositories

import app.network.api.EcommerceApiService
import com.renneno.ecommerce.data.api.models.Agreement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The customer's agreements (declared nowhere; written from the programme's join of another version): read and saved at the shop. */
class AgreementRepository(private val flareonService: EcommerceApiService) {

    fun getAgreements(): Single<List<Agreement>> = flareonService.getAgreements().map { requireNotNull(it.data) }

    fun saveAgreements(agreements: List<Agreement>): Completable =
        flareonService.createAgreement(mapOf("agreementsData" to agreements))
}
