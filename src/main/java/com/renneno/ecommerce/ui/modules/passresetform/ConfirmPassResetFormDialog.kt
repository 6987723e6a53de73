/*
 * Shows a confirmation dialog whose binding is cast to ButtonBarBinding, then gives its submit and
 * back buttons each a ConfirmPassResetClickListener bound to this dialog; the two listeners differ
 * only in the integer passed, 0 for submit and 1 for back.
 */
package com.renneno.ecommerce.ui.modules.passresetform

import android.os.Bundle
import android.view.View
import app.databinding.ButtonBarBinding
import app.passreset.ConfirmPassResetClickListener
import ui.base.BindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ConfirmPassResetFormDialog : BindingDialogFragment(R.layout.dialog_confirm_pass_reset_form) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the layout's binding is not a ButtonBarBinding.
        with(binding as ButtonBarBinding) {
            submitButton.setOnClickListener(
                ConfirmPassResetClickListener(
                    this@ConfirmPassResetFormDialog,
                    0
                )
            )
            backButton.setOnClickListener(
                ConfirmPassResetClickListener(
                    this@ConfirmPassResetFormDialog,
                    1
                )
            )
        }
    }
}
