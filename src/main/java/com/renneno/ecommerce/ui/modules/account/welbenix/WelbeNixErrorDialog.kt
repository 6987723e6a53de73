/*
 * Shows a non-cancelable error dialog that offers two ways out. The home button closes the dialog
 * and then navigates through the shared back-from-error route. The main button clears the previous
 * screen's view models and closes the dialog, so that screen loads its data again.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import clothesmachinecoupon.BackFromErrorDirections
import clothesmachinecoupon.WelbeNixErrorContent
import clothesmachinecoupon.ErrorFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.navigateSafe

@AndroidEntryPoint
class WelbeNixErrorDialog : ErrorFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user can leave only through the two buttons, not with back or an outside tap.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        WelbeNixErrorContent(
            onHomeButtonClick = ::navigateBack,
            onMainButtonClick = ::navigateBackAndRefresh,
        )
    }

    private fun navigateBack() {
        dismiss()
        // The dialog is dismissed first, and then navigation continues with no extra navigation
        // options.
        findNavController().navigateSafe(BackFromErrorDirections(), null)
    }

    private fun navigateBackAndRefresh() {
        // Clearing the previous screen's view models makes them load again when it is shown.
        findNavController().previousBackStackEntry?.viewModelStore?.clear()
        // Dismissing only after the clear means the previous screen shows up with empty view
        // models.
        dismiss()
    }
}
