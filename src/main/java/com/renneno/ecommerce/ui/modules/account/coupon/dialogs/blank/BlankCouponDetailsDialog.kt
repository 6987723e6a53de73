/*
 * Shows a dialog that the user cannot dismiss by the usual means, which draws the view model's
 * barcode string as a bitmap sized to its image view and closes on the close button. It also
 * closes once the view model signals that a coupon was applied. The binding gets the view model so
 * the layout can bind to it.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import barcode.BarcodeWriter
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponBlankDetailsBinding
import app.guestorder.EventObserver
import fragments.BaseDialogFragment

@AndroidEntryPoint
class BlankCouponDetailsDialog : BaseDialogFragment<CouponBlankDetailsBinding>(R.layout.coupon_blank_details) {

    override val viewModel: BlankCouponDetailsViewModel by viewModels()

    override fun isDismissible() = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Giving the binding the view's lifecycle owner lets LiveData bound in the layout
            // update while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@BlankCouponDetailsDialog.viewModel
            buttonClose.setOnClickListener { dismiss() }
        }
        // waits for layout if it hasn't happened yet
        val barcodeImage = binding.couponBlankDetailsCardBarcode
        // The barcode is encoded at the view's measured pixel size, so it can only be drawn once
        // layout has given it a real width and height, which are zero before then.
        if (barcodeImage.isLaidOut && !barcodeImage.isLayoutRequested) {
            updateBarcodeImg()
        } else {
            // The listener is never removed, so the barcode is encoded again on each later layout
            // change of the view.
            barcodeImage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateBarcodeImg()
            }
        }
        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Allowing state loss keeps the dismissal from throwing if the event arrives after the
            // fragment's state was saved.
            dismissAllowingStateLoss()
        })
    }

    private fun updateBarcodeImg() {
        BarcodeWriter(viewModel.barcode)
            .encode(
                binding.couponBlankDetailsCardBarcode.measuredWidth,
                binding.couponBlankDetailsCardBarcode.measuredHeight,
                true
            )
            .also {
                binding.couponBlankDetailsCardBarcode.setImageBitmap(it)
                binding.couponBlankDetailsCardBarcode.setBackgroundColor(
                    Color.WHITE
                )
            }
    }
}
