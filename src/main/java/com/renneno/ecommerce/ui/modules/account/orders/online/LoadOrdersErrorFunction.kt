/*
 * Routes a failure from loading orders to the receiver OrdersOnlineViewModel's processError; any
 * other receiver type makes the cast throw.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

private class LoadOrdersErrorFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        (receiver as OrdersOnlineViewModel)::processError.invoke(p1)
    }

}
