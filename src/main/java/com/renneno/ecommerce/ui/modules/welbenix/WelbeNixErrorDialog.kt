/*
 * Shows an error dialog, which cannot be cancelled, with two ways out. Closing dismisses it and
 * navigates with the pop-to-start action. The button instead leaves a refresh flag on the screen
 * underneath and dismisses, so that screen can reload.
 */
package com.renneno.ecommerce.ui.modules.welbenix

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import welbenix.ComposeErrorDialog
import welbenix.ErrorContent
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateSafely
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class WelbeNixErrorDialog : ComposeErrorDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, a back press or outside tap would close the dialog without running either
        // navigation path.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        ErrorContent(
            onClose = ::navigateBack,
            onButtonClick = ::navigateBackAndRefresh,
        )
    }

    private fun navigateBack() {
        dismiss()
        // The pop-to-start action is sent through navigateSafely after the dialog is dismissed.
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_pop_to_start), null)
    }

    private fun navigateBackAndRefresh() {
        // Asks the previous screen to reload its data
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "refresh_event",
            true,
        )
        // The flag is written before dismissing, while this dialog is still the current entry and
        // the previous entry is still the screen beneath it.
        dismiss()
    }
}
