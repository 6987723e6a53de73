/*
 * Closes the template preview dialog by calling the view model's close.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview

import loyalty2.LoyaltyTemplatePreviewViewModel

internal class LoyaltyTemplatePreviewDialogClose(private val viewModel: LoyaltyTemplatePreviewViewModel) {
    fun close() {
        viewModel.close()
    }
}
