/*
 * Shows a dialog bound to WelbeNixQrViewModel through data binding, and closes it when the view
 * model's sessionState reports an event. The binding gets the view lifecycle owner, so its
 * LiveData expressions update only while the dialog view exists.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineQrDialogBinding
import dialog.BaseDialog
import app.guestorder.EventObserver

@AndroidEntryPoint
class WelbeNixQrDialog : BaseDialog<ClothesMachineQrDialogBinding, WelbeNixQrViewModel>(R.layout.clothes_machine_qr_dialog) {

    private val viewModel by viewModels<WelbeNixQrViewModel>()
    override fun getViewModel(): com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel? = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixQrDialog.viewModel
        }
        // The observer is tied to viewLifecycleOwner, so it goes away with the dialog view; the
        // event payload is ignored.
        viewModel.sessionState.observe(viewLifecycleOwner, EventObserver<Any> {
            dismiss()
        })
    }
}
