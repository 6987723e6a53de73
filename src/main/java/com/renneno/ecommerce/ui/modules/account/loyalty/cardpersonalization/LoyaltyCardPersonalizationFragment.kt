/*
 * Hosts the loyalty card personalization screen, taking its view model through viewModels() and
 * drawing the screen from the handleNavigation composable. Once the view exists, events from the
 * view model are collected and passed to a MainNavHostFragmentActionCollector built with this
 * fragment.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import collectors.MainNavHostFragmentActionCollector
import app.loyalty.ui.HiltLoyaltyCardFragmentBase
import kotlinx.coroutines.launch

class LoyaltyCardPersonalizationFragment : HiltLoyaltyCardFragmentBase() {

    override val viewModel: LoyaltyCardPersonalizationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Collection runs in the view lifecycle scope and only while the view is at least
            // STARTED, restarting when the view returns to STARTED.
            viewLifecycleOwner.lifecycleScope.launch {
                events
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(MainNavHostFragmentActionCollector(5, this@LoyaltyCardPersonalizationFragment))
            }
        }
    }

    @Composable
    override fun handleNavigation() {
        LoyaltyCardPersonalizationScreen(viewModel)
    }
}
