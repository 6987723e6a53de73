/*
 * Renders the how-it-works section as this fragment's Compose content, and a click on its link
 * calls navigateUp.
 */
package com.renneno.ecommerce.ui.modules.product.card.reviews.info

import androidx.compose.runtime.Composable
import app.ralbelio.ProductRalbeLioHiltBase
import app.util.HowItWorksSection

class ProductRalbeLioDialogFragment : ProductRalbeLioHiltBase() {

    @Composable
    override fun renderContent() {
        HowItWorksSection(onLinkClick = { navigateUp() })
    }
}
