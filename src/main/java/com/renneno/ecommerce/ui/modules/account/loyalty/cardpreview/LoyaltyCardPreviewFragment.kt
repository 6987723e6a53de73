/*
 * Hosts the loyalty card preview. It supplies a fragment-scoped view model, renders the Compose
 * screen with it, and registers a fragment result listener that refreshes the card template and
 * shows a snackbar.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.loyalty.LoyaltyCardPreviewHiltFragment
import app.util.FragmentResultBus

class LoyaltyCardPreviewFragment : LoyaltyCardPreviewHiltFragment() {
    override val viewModel: LoyaltyCardPreviewViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        LoyaltyCardPreviewScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is given this fragment so it can reach both the view model and the view. It
        // reads neither the request key nor the bundle.
        FragmentResultBus.setResultListener(
            this,
            "card_personalization_card_preview_request_key",
            ThemeChangedResultListener(this),
        )
    }
}
