/*
 * Shows a dialog bound to a CountryViewModel, forwards that view model's navigation events to the
 * nav controller, and on dismissal records in the view model's preferences that the user has seen
 * these changes.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country.uaDialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import base.BaseDialog

import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogUaCountryChangesBinding

@AndroidEntryPoint
class UaCountryChangesDialog : BaseDialog(R.layout.dialog_ua_country_changes) {

    companion object {
        const val UNUSED_ID = 0
    }

    private val viewModelDelegate: CountryViewModel by viewModels()

    override fun getViewModel() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<DialogUaCountryChangesBinding>().also { b ->
            b.vm = getViewModel()
            b.lifecycleOwner = viewLifecycleOwner
        }
        with(getViewModel()) {
            forceExplicitShow = true
            closeDialog.observe(viewLifecycleOwner) { }
            // Each emitted value is handed straight to navigate, so the view model decides the
            // destination while this dialog only performs the move.
            navigationEvents.observe(viewLifecycleOwner) {
                findNavController().navigate(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs however the dialog closes (button, back or outside tap), so the seen flag
        // is saved on every dismissal, before super.onDismiss.
        getViewModel().configManager.preferences.edit {
            putBoolean("is_user_already_seen_ua_country_changes", true)
        }
        super.onDismiss(dialog)
    }
}
