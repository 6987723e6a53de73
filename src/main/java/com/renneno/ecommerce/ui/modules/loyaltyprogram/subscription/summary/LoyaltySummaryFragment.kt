/*
 * Binds the loyalty summary layout to its view model and keeps the view model's address in step
 * with changes made elsewhere. A fragment result under "billing_address_refresh" delivers an
 * edited Address, which is handed to onAddressUpdateSuccess. Success states from viewState are
 * routed to handleSuccessState.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Address
import loyaltysettings.LoyaltySettingsFragmentBase as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltySummaryBinding

@AndroidEntryPoint
class LoyaltySummaryFragment : BaseFragment<LoyaltySummaryBinding>(R.layout.loyalty_summary) {

    override val viewModel: LoyaltySummaryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner lets LiveData bindings in the layout update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setFragmentResultListener("billing_address_refresh") { _, bundle ->
            (bundle.getSerializable(BillingAddressEditDialog.RESULT_ADDRESS_KEY) as? Address)?.let {
                viewModel.onAddressUpdateSuccess(it)
            }
        }

        viewModel.viewState.observeBy(
            viewLifecycleOwner,
            onSuccess = ::handleSuccessState,
        )
    }
}
