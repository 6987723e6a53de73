/*
 * No field has a default, so each must be given; every field except isLoading and isInStoreRma may
 * be null.
 */
package app.rma.details

import java.time.LocalDate

data class RmaDetailsUiState(
    val isLoading: Boolean,
    val isInStoreRma: Boolean,
    val incrementId: String?,
    val date: LocalDate?,
    val status: String?,
    val price: String?,
    val products: List<RmaDetailsProductUiModel>?,
    val claimResolution: String?,
    val delivery: RmaDetailsDeliveryUiModel?
)
