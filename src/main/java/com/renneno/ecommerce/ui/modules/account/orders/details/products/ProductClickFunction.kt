/*
 * Turns a Product click into a ProductSelectedEvent that carries only the product's sku, and posts
 * it through the receiver view model's postEvent.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import productsnav.ProductSelectedEvent
import com.renneno.ecommerce.data.api.models.Product
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductClickFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Product) -> Any? {
    /**
     * The receiver must be an OrderProductsInPackageViewModel; any other type fails the cast.
     */
    override fun invoke(p1: Product) {
        (receiver as OrderProductsInPackageViewModel)::postEvent.invoke(ProductSelectedEvent(p1.sku))
    }

}
