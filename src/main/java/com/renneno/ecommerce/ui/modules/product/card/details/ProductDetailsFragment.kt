/*
 * Hosts the product details screen: the view model is scoped to this fragment through
 * viewModels(), and handleNavigation renders ProductDetailsScreen with it.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.productdetails.HiltFragmentBase

class ProductDetailsFragment : HiltFragmentBase() {

    override val viewModel: ProductDetailsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ProductDetailsScreen(viewModel)
    }
}
