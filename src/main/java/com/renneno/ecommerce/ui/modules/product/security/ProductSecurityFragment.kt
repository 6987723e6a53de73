/*
 * Shows a product's security information: the product comes from the navigation arguments, and the
 * content of its first CMS block is handed to a Compose view as the description.
 */
package com.renneno.ecommerce.ui.modules.product.security

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductSecurityBinding
import productsecurity.ProductSecurityContent
import productsecurity.ProductSecurityFragmentArgs

@AndroidEntryPoint
class ProductSecurityFragment : BaseFragment<FragmentProductSecurityBinding>(
    R.layout.fragment_product_security
) {

    private val args by navArgs<ProductSecurityFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing block list, an empty list or null content all give an empty description rather
        // than failing.
        val description = args.product.cmsBlocks?.firstOrNull()?.content ?: ""
        with(binding) {
            composeView.setContent {
                ProductSecurityContent(
                    description = description,
                )
            }
        }
    }
}
