/*
 * Shows a bottom dialog whose layout is bound to its view model and observed through the view
 * lifecycle. While the dialog is resumed, setQrDisplayMode is called with true, and on pause with
 * false, so the change only lasts while the dialog is in the foreground. Any emission of
 * sessionState sends the user back to the main screen.
 */
package com.renneno.ecommerce.ui.modules.welbenix.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomDialogClothesMachineQrBinding
import dialog.BaseBottomDialog
import app.util2.setScreenBrightness as setQrDisplayMode
import androidx.lifecycle.Observer as LiveDataObserverWrapper
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel as ClothesMachineQrViewModel

@AndroidEntryPoint
class WelbeNixQrDialog : BaseBottomDialog<BottomDialogClothesMachineQrBinding>(R.layout.bottom_dialog_clothes_machine_qr) {

    override val viewModel: ClothesMachineQrViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        requireActivity().setQrDisplayMode(false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setQrDisplayMode(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The emitted value is ignored: every emission, whatever it holds, triggers the
        // navigation.
        viewModel.sessionState.observe(viewLifecycleOwner, LiveDataObserverWrapper {
            findNavController().navigate(WelbeNixQrDialogDirections.actionToMain())
        })
    }
}
