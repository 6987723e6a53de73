/*
 * Shows a no-connection alert as a dialog fragment whose window is a DialogAlert, with a button
 * shown or hidden by the showButton navigation argument. The fragment dismisses itself when that
 * button is tapped or when the DialogAlert's dismissEvent emits a non-null value, so the alert and
 * the fragment close together.
 */
package com.renneno.ecommerce.ui.modules.noconnection

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogNoConnectionBinding
import dialog.DialogAlert
import livedata.observeNonNull
import noconnection.NoConnectionDialogArgs

@AndroidEntryPoint
class NoConnectionDialog : BaseDialogFragment<DialogNoConnectionBinding>(R.layout.dialog_no_connection) {

    private val args: NoConnectionDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When showButton is false, the button is hidden.
        requireBinding<DialogNoConnectionBinding>().button.isVisible = args.showButton

        requireBinding<DialogNoConnectionBinding>().button.setOnClickListener { dismiss() }

        (requireDialog() as DialogAlert).dismissEvent.observeNonNull(this) {
            dismiss()
        }
    }

    /**
     * The cast in onViewCreated depends on this returning a DialogAlert; the dialog is created
     * before onViewCreated runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogAlert(requireContext(), R.style.DialogTheme_White)
}
