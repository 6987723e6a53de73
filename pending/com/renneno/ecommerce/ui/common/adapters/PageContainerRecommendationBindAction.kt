/*
 * Deferred action that syncs a recommendation item's selectable view with the selector's state for
 * one product, read when invoked rather than when built.
 */
package com.renneno.ecommerce.ui.common.adapters

import com.renneno.ecommerce.data.api.models.Product
import h7.ProductSelectionProvider
import y6.RecommendationProductBinding

class PageContainerRecommendationBindAction(
    private val holder: RecommendationProductBinding,
    private val selector: ProductSelectionProvider,
    private val product: Product
) : Function0<Unit> {
    override fun invoke() {
        val view = holder.selectableView
        view.isSelected = selector.isProductSelected(product)
        // The view is enabled whatever the selection result is.
        view.isEnabled = true
    }
}
