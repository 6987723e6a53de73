/*
 * Fragment that supplies FornalInfoContent as its composable content; everything else comes from
 * ProductFornalInfoHiltFragment.
 */
package com.renneno.ecommerce.ui.modules.product.card.details.fornal

import androidx.compose.runtime.Composable
import app.product2.ProductFornalInfoHiltFragment
import fornalinfocontent.FornalInfoContent

class ProductFornalInfoDialogFragment : ProductFornalInfoHiltFragment() {
    @Composable
    override fun renderContent() {
        FornalInfoContent()
    }
}
