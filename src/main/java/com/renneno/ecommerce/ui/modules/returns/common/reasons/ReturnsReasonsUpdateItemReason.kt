/*
 * Wraps one ReturnsReasonsViewModel as an (OrderItem) -> Any? function object, so code that
 * expects a single-item callback can reach updateItemReason without holding the view model.
 */
package com.renneno.ecommerce.ui.modules.returns.common.reasons

import com.renneno.ecommerce.data.api.models.OrderItem

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ReturnsReasonsViewModel.updateItemReason() method
private class ReturnsReasonsUpdateItemReason(viewModel: ReturnsReasonsViewModel) :
    FunctionReferenceImpl(
        1, viewModel, ReturnsReasonsViewModel::class.java, "updateItemReason",
        "updateItemReason(Lcom/renneno/ecommerce/data/api/models/OrderItem;)V", 0
    ),
    (OrderItem) -> Any? {

    /**
     * Passes the item unchanged to updateItemReason on the bound view model.
     */
    override fun invoke(item: OrderItem) =
        (receiver as ReturnsReasonsViewModel).updateItemReason(item)

}
