/*
 * Validates the waybill for the selected return method; when the result is valid it launches RMA
 * creation under a tag, otherwise it only refreshes the view state.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodType
import kotlinx.coroutines.rx3.await

internal suspend fun ReturnsShipmentViewModel.validateWaybillBody() {
    isLoading.setValue(true)
    runCatching {
        val currentMethod = selectedMethod.type
        repository.validateWaybill(
            method = currentMethod.code,
            waybill = when {
                // Only return label choice 1 on a non-INDIVIDUAL method sends the typed waybill;
                // every other case sends an empty string.
                state.selectedReturnLabel == 1 && currentMethod != ReturnsMethodType.INDIVIDUAL -> state.waybill

                else -> null
            }.orEmpty(),
        ).await()
    }.onFailure {
        // On failure isWaybillValid keeps its previous value.
        waybillError.setValue(it.message)
        handleError(it)
    }
        .onSuccess {
            isWaybillValid.setValue(it.valid)
            if (it.valid == true) {
                launchWithTag("createRma", true) {
                    createRmaBody()
                }
            } else {
                updateState()
            }
        }
    isLoading.setValue(false)
}
