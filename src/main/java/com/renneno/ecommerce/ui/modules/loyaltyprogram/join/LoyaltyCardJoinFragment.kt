/*
 * Builds the loyalty card join form screen. It binds the view model to the layout and posts
 * `ShowLoading(true)` when the stored cards pass the loyalty card check. Taps on links in the
 * agreement text are turned into navigation events, written to the same `loading` value, and
 * unknown link actions write null.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltyCardJoinFormBinding
import navigation.ShowLoading
import navigation.ShowPrivacyPolicy
import regulations.RegulationsFactory
import text.CustomLinkMovement

@AndroidEntryPoint
class LoyaltyCardJoinFragment :
    Hilt_LoyaltyCardJoinFragment<LoyaltyCardJoinFormBinding>(R.layout.loyalty_card_join_form) {

    override val viewModel by viewModels<LoyaltyCardJoinViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Ties the binding to the view lifecycle so bound observable values update only while
            // this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoyaltyCardJoinFragment.viewModel
        }

        // Takes a list snapshot of the stored cards for the checker.
        val cards = viewModel.loyaltyCardStore.cards.toList()
        if (viewModel.loyaltyCardChecker.hasLoyaltyCard(cards)) {
            // The link handler below writes to this same value, so a later link tap replaces this
            // event.
            viewModel.loading.value =
                ShowLoading(true)
        }

        // Links inside the agreement text open the matching regulation
        binding.agreementCheckbox.movementMethod = CustomLinkMovement { action ->
            viewModel.loading.value =
                when (action) {
                    "privacy_policy" ->
                        ShowPrivacyPolicy(false)
                    "general" ->
                        RegulationsFactory.create(RegulationKind.GENERAL)
                    else -> null
                }
        }
    }
}
