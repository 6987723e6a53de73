/*
 * Bottom dialog fragment that hosts the discount-code Compose screen. It sets its theme on
 * creation and hands its view model to both the base class and the composable. It also forwards
 * each updated cart from the view model to the parent fragment manager as a fragment result.
 */
package com.renneno.ecommerce.ui.modules.cart.discountcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cartdiscount.BaseComposeBottomDialog
import cartdiscount.CartDiscountCodeViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import pl.com.renneno.ecommerce.R

public class CartDiscountCodeBottomDialog : BaseComposeBottomDialog() {
    private val viewModel: CartDiscountCodeViewModel by viewModels()

    @Override
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, R.style.AppTheme_BottomDialog)
    }

    @Override
    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with the view lifecycle stops delivery once the dialog's view is destroyed.
        viewModel.updatedCart.observe(viewLifecycleOwner) { cart ->
            // The cart screen listens for the code's result and reloads the cart.
            parentFragmentManager.setFragmentResult("cart_discount_coupon_result", bundleOf("cart" to cart))
        }
    }

    @Override
    public override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    @Composable
    public override fun Content() {
        CartDiscountCodeBottomDialog(viewModel)
    }
}
