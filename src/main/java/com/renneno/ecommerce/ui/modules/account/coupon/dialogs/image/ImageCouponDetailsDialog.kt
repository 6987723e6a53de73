/*
 * Shows one coupon in a non-full-screen dialog whose layout is bound to the view model. Once the
 * barcode view has been laid out, it gets a barcode bitmap built from the cart code. The dialog
 * dismisses itself when the view model reports the coupon as applied.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image

import base.BaseDialog
import barcode.BarcodeBitmapWriter
import databinding.CouponImageDetailsBinding
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class ImageCouponDetailsDialog : BaseDialog(2131558479) {

    public override val viewModel: ImageCouponDetailsViewModel by viewModels()

    public override val isFullScreen: Boolean
        get() = false

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding as CouponImageDetailsBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.btnClose.setOnClickListener { binding.viewModel?.let { it.applyCouponInCart(it.coupon) } }

        (this.binding as CouponImageDetailsBinding).couponImageDetailsCardBarcode.doOnLayout {
            // Waiting for layout means measuredWidth and measuredHeight are known, so the bitmap
            // is generated at the view's actual size.
            val imgBarcode = BarcodeBitmapWriter(viewModel.cartCode).generate(it.measuredWidth, it.measuredHeight, true)
            (it as ImageView).setImageBitmap(imgBarcode)
            it.setBackgroundColor(Color.WHITE)
        }

        // couponApplied is only set after applyCoupon succeeds, so a failed apply leaves the
        // dialog open.
        viewModel.couponApplied.observe(viewLifecycleOwner) { dismiss() }
    }
}
