/*
 * Binds the loyalty-program join layout to its view model, setting the view lifecycle owner so
 * LiveData-backed bindings follow the view's lifetime, and sends taps on links inside the
 * agreement text to the view model's onAgreementSelected.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoyaltyProgramJoinBinding
import app.core.LinkClickMovementMethod

@AndroidEntryPoint
class LoyaltyProgramJoinFragment :
    BaseFragment<FragmentLoyaltyProgramJoinBinding, BaseViewModel>(
        R.layout.fragment_loyalty_program_join
    ) {

    override val viewModelDelegate: LoyaltyProgramJoinViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelDelegate

            // The method reference is handed a string per link tap; which strings open anything is
            // decided solely by the when in onAgreementSelected.
            linkText.movementMethod =
                LinkClickMovementMethod(viewModelDelegate::onAgreementSelected)
        }
    }
}
