/*
 * Forwards a possibly null product to selectProduct and returns its result unchanged, typed as
 * Any?.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import com.renneno.ecommerce.data.api.models.Product

class AddReviewSelectProductHandler(private val viewModel: AddReviewViewModel) :
    (Product?) -> Any? {
    override fun invoke(product: Product?): Any? {
        return viewModel.selectProduct(product)
    }
}
