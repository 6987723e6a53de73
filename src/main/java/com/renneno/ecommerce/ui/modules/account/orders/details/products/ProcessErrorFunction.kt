/*
 * Forwards a Throwable to processError on the receiver, which must be an
 * OrderProductsInPackageViewModel or the cast throws ClassCastException.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

private class ProcessErrorFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        (receiver as OrderProductsInPackageViewModel)::processError.invoke(p1)
    }

}
