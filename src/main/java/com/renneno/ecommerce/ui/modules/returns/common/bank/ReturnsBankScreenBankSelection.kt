/*
 * Acts as a one-argument function: it casts its argument to BankSelection, passes it to the bound
 * ReturnsBankViewModel's onBankSelected, and returns Unit.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import kotlin.jvm.internal.FunctionReferenceImpl
import shared.BankSelection

internal class ReturnsBankScreenBankSelection(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val selection = p0 as BankSelection
        (receiver as ReturnsBankViewModel).onBankSelected(selection)
        return Unit
    }
}
