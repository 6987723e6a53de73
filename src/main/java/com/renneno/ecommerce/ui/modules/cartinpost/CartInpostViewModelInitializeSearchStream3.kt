/*
 * A function object that sets the view model's cities to the response's list, or to an empty list
 * when that is null.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import com.renneno.ecommerce.data.api.models.InpostCities
import kotlin.Function1

@Suppress("FunctionName")
private class CartInpostViewModelInitializeSearchStream3(
    private val model: CartInpostViewModel,
) : Function1<InpostCities, Unit> {
    override fun invoke(x: InpostCities) {
        model.cities.value = x.cities ?: emptyList()
    }
}
