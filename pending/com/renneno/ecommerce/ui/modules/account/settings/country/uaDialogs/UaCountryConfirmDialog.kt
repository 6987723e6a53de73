/*
 * Shows a confirm or cancel dialog. Confirming sends an empty fragment result keyed by this
 * class's fully qualified name, so a listener registered under that key learns of the choice.
 * Cancelling only dismisses and sends no result.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country.uaDialogs

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult

import base.BaseDialog

import com.renneno.ecommerce.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogUaCountryConfirmBinding

@AndroidEntryPoint
class UaCountryConfirmDialog : BaseDialog(R.layout.dialog_ua_country_confirm) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<DialogUaCountryConfirmBinding>().apply {
            btnConfirm.setOnClickListener {
                setFragmentResult(UaCountryConfirmDialog::class.java.name, Bundle.EMPTY)
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val UNUSED_ID = 0
    }
}
