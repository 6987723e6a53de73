/*
 * Shows a Compose dialog whose title and text come from the navigation arguments that navArgs
 * reads lazily.
 */
package com.renneno.ecommerce.ui.modules.product.card.deliverydelay

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs

class ProductDeliveryDelayDialogFragment : ComposeDialogFragment() {

    private val viewModel: ProductDeliveryDelayDialogFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        DeliveryDelayComposables.show(viewModel.title, viewModel.text)
    }
}
