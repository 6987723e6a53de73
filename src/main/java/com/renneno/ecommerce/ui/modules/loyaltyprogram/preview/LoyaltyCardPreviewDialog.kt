/*
 * Shows a loyalty card in a dialog by binding the view model to the layout, then drawing the
 * card's code as a bitmap onto one of the two card face images, picked by the view model's flipped
 * flag.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.preview

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import barcode.CodeBitmapFactory
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltyCardPreviewBinding
import loyaltypreview.LoyaltyCardPreviewViewModel

@AndroidEntryPoint
class LoyaltyCardPreviewDialog : BaseDialogFragment<LoyaltyCardPreviewBinding>(R.layout.loyalty_card_preview) {

    override val viewModel: LoyaltyCardPreviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The lifecycle owner lets the layout's data bindings observe view model state only
            // while the dialog's view exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@LoyaltyCardPreviewDialog.viewModel
        }

        binding.run {
            // If isFlipped is true, the front face's image gets the bitmap, and otherwise the back
            // face's; the flag is read once here, so a later change does not move the bitmap.
            val image = if (this@LoyaltyCardPreviewDialog.viewModel.isFlipped) {
                cardFront.image
            } else {
                cardBack.image
            }
            // The barcode bitmap needs the image's measured size, so it is drawn once the view is laid out
            image.doOnLayout {
                image.setImageBitmap(
                    CodeBitmapFactory(this@LoyaltyCardPreviewDialog.viewModel.card.code)
                        .create(image.measuredWidth, image.measuredHeight, true)
                )
                image.setBackgroundColor(image.context.getColor(2131099752))
            }
        }
    }
}
