/*
 * Hosts the shipping-info screen: the fragment gets its ProductShippingInfoViewModel through
 * viewModels and composes ProductShippingInfoScreen with it inside handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.base2.HiltBaseFragment

class ProductShippingInfoFragment :
    HiltBaseFragment() {

    override val viewModel by viewModels<ProductShippingInfoViewModel>()


    @Composable
    override fun handleNavigation() {
        ProductShippingInfoScreen(viewModel)
    }
}
