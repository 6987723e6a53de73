/*
 * Sends the single given agreement to the store repository as a one-element list and suspends
 * until that call returns.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import com.renneno.ecommerce.data.api.models.Agreement
import app.base.PushViewModel

class SaveAgreementCoroutine(
    private val viewModel: PushViewModel,
    private val agreement: Agreement,
) {
    suspend fun run() {
        viewModel.storeRepository.saveAgreements(
            listOf(
                agreement
            )
        )
    }
}
