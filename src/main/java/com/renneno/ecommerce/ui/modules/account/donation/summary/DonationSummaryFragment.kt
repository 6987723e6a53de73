/*
 * Hosts the donation summary screen with a Hilt-provided view model and feeds addresses edited
 * elsewhere back into it. Content renders the screen from the view model, and provideViewModel
 * hands the same instance to the base fragment. Once the view exists, a fragment result listener
 * under clothes_giving_away_address reads a serializable address and passes it to
 * onEditAddressResult.
 */
package com.renneno.ecommerce.ui.modules.account.donation.summary

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.base.BaseViewModelFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DonationSummaryFragment : BaseViewModelFragment() {

    private val viewModel: DonationSummaryViewModel by viewModels()

    @Composable
    override fun Content() {
        DonationSummaryScreen(viewModel)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("clothes_giving_away_address") { _, bundle ->
            val address = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getSerializable("address", ClothesGivingAwayAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("address") as ClothesGivingAwayAddress?
            }
            address?.let(viewModel::onEditAddressResult)
        }
    }
}
