package com.renneno.ecommerce.ui.modules.cart.coupons

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renneno.ecommerce.R

/** The coupons screen's ways out (no graph destination holds this screen: the graph's global actions). */
class CartCouponsFragmentDirections private constructor() {
    companion object {
        fun actionCouponsFragmentToCartFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_cart)

        fun actionCartCouponsFragmentToWebViewFragment(url: String): NavDirections = object : NavDirections {
            override val actionId = R.id.action_global_to_webview
            override val arguments = bundleOf("url" to url)
        }
    }
}
