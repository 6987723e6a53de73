/*
 * Wraps one ReturnsSelectViewModel as an (OrderItem) -> Any? function object, so an item callback
 * can reach its updateItem without holding the view model directly.
 */
package com.renneno.ecommerce.ui.modules.returns.common.select

import com.renneno.ecommerce.data.api.models.OrderItem

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ReturnsSelectViewModel.updateItem() method
private class ReturnsSelectViewModelUpdateItem(viewModel: ReturnsSelectViewModel) :
    FunctionReferenceImpl(
        1, viewModel, ReturnsSelectViewModel::class.java, "updateItem",
        "updateItem(Lcom/renneno/ecommerce/data/api/models/OrderItem;)V", 0
    ),
    (OrderItem) -> Any? {

    /**
     * Casts the stored receiver back to the view model and passes the item unchanged.
     */
    override fun invoke(item: OrderItem) =
        (receiver as ReturnsSelectViewModel).updateItem(item)

}
