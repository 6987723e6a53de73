/*
 * Hosts a Compose screen inside a view-based fragment. The inflated layout's ComposeView renders
 * ProductShippingContent, which reads the fragment-scoped ProductShippingViewModel.
 */
package com.renneno.ecommerce.ui.modules.product.shipping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProductShippingBinding

@AndroidEntryPoint
internal class ProductShippingFragment : BaseFragment<ProductShippingBinding>(
    R.layout.fragment_product_shipping,
) {

    override val viewModel by viewModels<ProductShippingViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reached only after super.onViewCreated, so the content is set once per created view.
        binding.composeView.setContent {
            ProductShippingContent(
                viewModel = viewModel,
                onTypeChanged = viewModel::onTypeChanged,
            )
        }
    }
}
