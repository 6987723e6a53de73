/*
 * Hosts the loyalty onboarding screens and binds its layout to LoyaltyOnboardingViewModel, which
 * owns the paging state. The view scrolls back to the top whenever the view model's layout reset
 * event fires. A navigation result arriving under the regulations key sends control back into the
 * view model to reopen the regulations.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoyaltyOnboardingBinding
import navigation.setNavigationResultListener

@AndroidEntryPoint
internal class LoyaltyOnboardingFragment : BaseFragment<FragmentLoyaltyOnboardingBinding, LoyaltyOnboardingViewModel>(R.layout.fragment_loyalty_onboarding) {
    override val viewModel by viewModels<LoyaltyOnboardingViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding<FragmentLoyaltyOnboardingBinding>().apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // currentScreenLiveData is driven by layoutResetEvent, not by currentScreen. The scroll
        // reset therefore follows that event rather than every screen change.
        viewModel.currentScreenLiveData().observe(viewLifecycleOwner) {
            requireView().scrollTo(0, 0)
        }

        // A result under this key reopens the regulations through onRegulationsTap, which also
        // records the analytics tap.
        setNavigationResultListener(REQUEST_KEY_LOYALTY_REGULATIONS_DIALOG, 2131363464) {
            viewModel.onRegulationsTap()
        }
    }

    private companion object {
        const val REQUEST_KEY_LOYALTY_REGULATIONS_DIALOG = "loyalty_regulations_dialog_open_again"
    }
}
