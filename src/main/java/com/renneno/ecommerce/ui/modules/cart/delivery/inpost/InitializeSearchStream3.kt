/*
 * Publishes the cities found by the search stream to the view model, replacing a null list with an
 * empty one.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import com.renneno.ecommerce.data.api.models.InpostCities

class InitializeSearchStream3(val model: CartInpostViewModel) :
    Function1<InpostCities, Unit> {
        override fun invoke(p0: InpostCities) {
            model.cities.setValue(p0.cities ?: listOf())
        }
    }
