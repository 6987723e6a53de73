/*
 * Wraps setMyPreferencesFiltersChecked as a Function1, forwarding each boolean to the view model
 * unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.listing

internal class SetFiltersCheckedRef(private val receiver: ProductListingViewModel) :
    kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit {
        receiver.setMyPreferencesFiltersChecked(p1)
    }
}
