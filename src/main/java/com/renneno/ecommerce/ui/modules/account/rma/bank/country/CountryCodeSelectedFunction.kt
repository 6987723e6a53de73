package com.renneno.ecommerce.ui.modules.account.rma.bank.country

import kotlin.jvm.internal.FunctionReferenceImpl
import rmacountry.RmaCountryViewModel

// Function reference bound to the view model; stores the picked country code.
internal class CountryCodeSelectedFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<String, Any?> {

    /**
     * Only writes the code into selectedCountryCode; no check is made on the string, so an empty
     * or unknown code is stored as given.
     */
    override fun invoke(newCode: String) {
        (this.receiver as RmaCountryViewModel).selectedCountryCode.value = newCode
    }
}
