/*
 * Shows the confirmation dialog after a password reset request. The email from its navigation
 * arguments is bound into the layout's text, and its button pops the back stack to close it.
 */
package com.renneno.ecommerce.ui.modules.passreset

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.account.HiltConfirmPassResetDialog
import pl.com.renneno.ecommerce.R
import app.databinding.ConfirmPassResetBinding as DialogConfirmPassResetBinding

@AndroidEntryPoint
class ConfirmPassResetDialog :
    HiltConfirmPassResetDialog(R.layout.dialog_confirm_pass_reset) {

    private val navArgsLazy: ConfirmPassResetDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogConfirmPassResetBinding).apply {
            text = navArgsLazy.email
            button.setOnClickListener {
                // Pops back to the previous destination instead of navigating forward.
                findNavController().popBackStack()
            }
        }
    }
}
