package com.renneno.ecommerce.ui.modules.product.card.stores.map

import android.location.Location

/** The location tracker's answer for the stores map (written from the fragment): the stores load near it, or without one. */
internal class LocationResultHandler(private val fragment: ProductStoresMapFragment) : (Location?) -> Unit {
    override fun invoke(location: Location?) = fragment.viewModel.loadData(location?.latitude, location?.longitude)
}
