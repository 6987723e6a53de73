/*
 * Shows the view model's coupon code as a barcode inside an AlertDialog whose content view is the
 * inflated binding, with a close button that dismisses it. The binding is created in
 * onCreateDialog and released in onDestroyView. The bitmap is drawn only after the image view has
 * been laid out, because its size is needed for rendering.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.details

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import barcode.BarcodeEncoder
import com.renneno.ecommerce.ui.modules.welbenix.details.WelbeNixDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineDetailsBinding

@AndroidEntryPoint
class WelbeNixDetailsAlertDialog : DialogFragment() {

    private var _binding: ClothesMachineDetailsBinding? = null
    /**
     * Throws if read before onCreateDialog sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<WelbeNixDetailsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = ClothesMachineDetailsBinding.inflate(layoutInflater)
        binding.apply {
            this.viewModel = this@WelbeNixDetailsAlertDialog.viewModel
            closeButton.setOnClickListener { dismiss() }
        }
        // The barcode bitmap is rendered at the laid-out size of the image view.
        binding.welbeNixDetailsBarcode.doOnLayout { view ->
            val barcodeView = view as ImageView
            // measuredWidth and measuredHeight are only meaningful after layout, which is why this
            // runs inside doOnLayout.
            barcodeView.setImageBitmap(
                BarcodeEncoder(viewModel.coupon.code)
                    .createBitmap(barcodeView.measuredWidth, barcodeView.measuredHeight, true),
            )
            // Sets a white background on the image view behind the bitmap.
            barcodeView.setBackgroundColor(Color.WHITE)
        }
        // requireActivity throws if the fragment is not attached to an activity.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is no longer referenced from the fragment.
        _binding = null
    }
}
