/*
 * Wraps the view model's toggleFilterOption as a Function2, passing the string and nullable
 * FilterOption through unchanged.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.FilterOption

internal class ToggleFilterOptionRef(private val receiver: ProductListingViewModel) :
    kotlin.jvm.functions.Function2<String, FilterOption?, Unit> {
    override fun invoke(p1: String, p2: FilterOption?): Unit {
        receiver.toggleFilterOption(p1, p2)
    }
}
