/*
 * Immutable snapshot of the donation summary screen that is replaced as a whole through copy.
 * holidaysDates, dateSelectionFrom and dateSelectionTo feed the date picker check. That check
 * accepts only weekdays inside the inclusive range that are not holidays. dateSelection is
 * nullable.
 */
package app.donation.summary

import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.time.Instant
import java.time.LocalDate

data class DonationSummaryUiState(
    val numberOfBoxes: Int,
    val address: ClothesGivingAwayAddress,
    val givingAwayType: DonationType,
    val isLoading: Boolean,
    val holidaysDates: List<LocalDate>,
    val dateSelectionFrom: LocalDate,
    val dateSelectionTo: LocalDate,
    val dateSelection: Instant?,
    val enableContinueButton: Boolean,
    val isAgreement1ManualChecked: Boolean,
    val isAgreement2ManualChecked: Boolean,
    val isAgreement1CourierChecked: Boolean,
    val isAgreement2CourierChecked: Boolean,
    val isAgreement3CourierChecked: Boolean,
    val isAgreement4CourierChecked: Boolean
)
