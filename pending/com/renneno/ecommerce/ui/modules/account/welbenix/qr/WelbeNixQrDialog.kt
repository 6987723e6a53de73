package com.renneno.ecommerce.ui.modules.account.welbenix.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import clothesqr.WelbeNixQrViewModel
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineQrDialogBinding
import dialog.BaseDialog
import observers.EventObserver

@AndroidEntryPoint
class WelbeNixQrDialog : BaseDialog<ClothesMachineQrDialogBinding>(R.layout.clothes_machine_qr_dialog) {

    override val viewModel by viewModels<WelbeNixQrViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding outlives no view. The lifecycle owner is the view's, so LiveData bindings
        // stop with it.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixQrDialog.viewModel
        }
        // Each qrCode event is handled once through EventObserver, so the dialog closes on a new
        // code and is not dismissed again when the view is recreated.
        viewModel.qrCode.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
