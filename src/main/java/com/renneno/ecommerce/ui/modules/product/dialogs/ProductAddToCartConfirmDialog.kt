/*
 * Confirms that a product was added to the cart and wires four buttons to
 * ProductAddToCartClickListener. Each button passes a distinct index from 0 to 3 so the listener
 * can tell them apart. The configurator button appears only for goggle products, and its text is
 * underlined.
 */
package com.renneno.ecommerce.ui.modules.product.dialogs

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.renneno.ecommerce.ui.base.BaseDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.renneno.ecommerce.R

import addtocart.ProductAddToCartClickListener
import addtocart.ProductAddToCartConfirmArgs

import preferences.PreferencesRepository

import databinding.DialogProductAddToCartConfirmBinding

@AndroidEntryPoint
class ProductAddToCartConfirmDialog : BaseDialogFragment<DialogProductAddToCartConfirmBinding>(R.layout.dialog_product_add_to_cart_confirm) {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    val args: ProductAddToCartConfirmArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding<DialogProductAddToCartConfirmBinding>()
        // The indexes are 0 for close, 1 for continue shopping, 2 for go to cart and 3 for the
        // configurator.
        binding.closeButton.setOnClickListener(ProductAddToCartClickListener(this, 0))
        binding.continueShoppingButton.setOnClickListener(ProductAddToCartClickListener(this, 1))
        binding.goToCartButton.setOnClickListener(ProductAddToCartClickListener(this, 2))
        binding.configuratorButton.apply {
            // When the configurator kind is anything other than GOGGLE, the button is hidden and
            // takes no layout space.
            isVisible = args.configuratorKind == ConfiguratorKind.GOGGLE
            paint.isUnderlineText = true
            // Inside apply, this refers to the button, so the dialog has to be named explicitly.
            setOnClickListener(ProductAddToCartClickListener(this@ProductAddToCartConfirmDialog, 3))
        }
    }
}
