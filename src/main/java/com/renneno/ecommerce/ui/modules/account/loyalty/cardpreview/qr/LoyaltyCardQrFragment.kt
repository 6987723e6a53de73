/*
 * Shows a QR code for the code passed in the navigation arguments, with a navigation icon that
 * navigates up, and switches DimensionUtils.setFullScreen while the fragment is started.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.loyalty.qr.LoyaltyCardQrFragmentArgs
import app.loyalty.qr.LoyaltyCardQrFragmentBase
import qrcode.QrCode
import app.util2.DimensionUtils

public class LoyaltyCardQrFragment : LoyaltyCardQrFragmentBase() {
    /**
     * Navigation arguments; code supplies the value the QR renders.
     */
    private val viewModel: LoyaltyCardQrFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        // false is passed here and true again in onStop, so the two calls bracket the time the QR
        // is on screen.
        DimensionUtils.setFullScreen(requireActivity(), false)
    }

    override fun onStop() {
        super.onStop()
        DimensionUtils.setFullScreen(requireActivity(), true)
    }

    @Composable
    override fun FragmentContent() {
        QrCode(
            code = viewModel.code,
            onNavIconClick = { findNavController().navigateUp() }
        )
    }
}
