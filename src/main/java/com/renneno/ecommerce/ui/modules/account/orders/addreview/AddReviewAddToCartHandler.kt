/*
 * Adapts the view model's size chooser into a function value that takes a nullable product and a
 * completion callback.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import com.renneno.ecommerce.data.api.models.Product

class AddReviewAddToCartHandler(private val viewModel: AddReviewViewModel) : (Product?, () -> Unit) -> Unit {

    override fun invoke(product: Product?, onDone: () -> Unit) = viewModel.showSizeChooser(
        product = product,
        onDone = onDone
    )
}
