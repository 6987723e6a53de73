/*
 * Immutable dialog state: chosen type, entered count, optional error string resource and whether
 * Continue is enabled.
 */
package app.donation

import androidx.annotation.StringRes
import com.renneno.ecommerce.ui.modules.donation.DonationType

data class DonationBoxesUiState (
    val givingAwayType: DonationType,
    val numberOfBoxes: Int?,
    @StringRes val errorMessage: Int?,
    val isContinueButtonEnabled: Boolean
)
