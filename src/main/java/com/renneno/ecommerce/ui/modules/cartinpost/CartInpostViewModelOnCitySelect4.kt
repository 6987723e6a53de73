/*
 * A function object bound to one city: it sets the view model's request to that city's map URL,
 * then sets points to the list it is given.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import com.renneno.ecommerce.data.api.models.InpostPoint
import kotlin.Function1

@Suppress("FunctionName")
private class CartInpostViewModelOnCitySelect4(
    private val model: CartInpostViewModel,
    private val city: String,
) : Function1<List<InpostPoint>, Unit> {
    override fun invoke(data: List<InpostPoint>) {
        model.request.value = model.buildRequest(city)
        model.points.value = data
    }
}
