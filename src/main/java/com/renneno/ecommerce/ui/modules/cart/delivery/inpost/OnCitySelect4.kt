/*
 * When a city's locker request succeeds, it first points the map at that city's URL and then
 * publishes the lockers as the shown list.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import com.renneno.ecommerce.data.api.models.MapInpostPoint

class OnCitySelect4(val model: CartInpostViewModel, val city: String) :
    Function1<List<MapInpostPoint>, Unit> {
        override fun invoke(p0: List<MapInpostPoint>) {
            model.urlWithHeaders.setValue(model.buildUrl(city = city))
            model.localizedCities.setValue(p0)
        }
    }
