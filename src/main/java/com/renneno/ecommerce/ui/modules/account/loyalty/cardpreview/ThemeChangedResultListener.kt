/*
 * Reacts to a fragment result by refreshing the card template in the view model's scope and
 * confirming the theme change with a snackbar.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import android.os.Bundle
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.ui.MiscHelpers

class ThemeChangedResultListener(
    private val fragment: LoyaltyCardPreviewFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        result: Bundle,
    ) {
        fragment.viewModel.run {
            // Loading is raised synchronously before the job starts, because
            // refreshLoyaltyCardTemplateBody only lowers it in its finally block.
            _loyaltyCardPreviewUiState.update { it.copy(isLoading = true) }
            launchInViewModelScope("refreshLoyaltyCardTemplate", true) {
                refreshLoyaltyCardTemplateBody()
            }
        }
        val view = fragment.requireView()
        val snackbar =
            MiscHelpers.createSnackbarMessage(
                R.string.account_loyalty_card_theme_changed_snackbar,
                0,
                view,
                view,
            )
        // The click handler is empty, so the OK action adds no behaviour of its own.
        snackbar.setAction(R.string.general_ok) {}
        snackbar.show()
    }
}
