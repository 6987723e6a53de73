package com.renneno.ecommerce.ui.modules.account.rma.store

import android.location.Location
import android.location.LocationListener

/** The older store return's position listener (declared nowhere; written from its fragment's call): nearby shops. */
class RmaStoreLocationListener(private val fragment: RmaStoreFragment) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val viewModel = fragment.viewModel
        viewModel.launchRequest("onLocationFound", true) { viewModel.onLocationFound(location) }
    }
}
