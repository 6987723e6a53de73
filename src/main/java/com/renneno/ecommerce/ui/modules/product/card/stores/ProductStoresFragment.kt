/*
 * Hosts the product stores screen and gives its view model the device's location state. When the
 * view is created and on every resume, it reads whether location is enabled and whether fine
 * permission is granted, and passes both flags to the view model. Data loads when the view is
 * created: if both checks pass, it requests a location and loads with the coordinates from each
 * update. Otherwise it loads without coordinates. Provider callbacks keep the enabled flag
 * current.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores

import android.location.Location
import android.location.LocationListener
import android.location.LocationProvider
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.core.LocationTracker
import app.ecommerce.ui2.BaseHiltFragment
import app.ecommerce.ui2.ProductDetailViewModel as ProductStoresViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductStoresFragment: BaseHiltFragment(){

    @Inject
    lateinit var appLocationManager: LocationTracker

    /**
     * viewModels() scopes the view model to this fragment, so its flags and loaded stores survive
     * configuration changes.
     */
    override val viewModel: ProductStoresViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        ProductStoresScreen(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reading both checks again on resume picks up permission or setting changes made while
        // the fragment was paused.
        val locationEnable = appLocationManager.isLocationEnabled()
        val locationPermission = appLocationManager.hasFinePermission()
        viewModel.updateFlags(
            isLocationGranted = locationPermission,
            isLocationEnabled = locationEnable
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val locationEnable = appLocationManager.isLocationEnabled()
        val locationPermission = appLocationManager.hasFinePermission()
        viewModel.updateFlags(
            isLocationGranted = locationPermission,
            isLocationEnabled = locationEnable
        )
        // A location is requested only when both checks pass. If either fails, the else branch
        // loads stores without a position.
        if (locationEnable && locationPermission) {
            appLocationManager.requestLocation(
                object : LocationListener {
                    override fun onLocationChanged(location: Location) {

                        // Each location update calls loadData again, so the stores reload with the
                        // newest coordinates.
                        viewModel.loadData(
                            userLat = location.latitude,
                            userLon = location.longitude
                        )
                    }

                    override fun onProviderEnabled(provider: String) {
                        viewModel.updateFlags(isLocationEnabled = true)
                    }

                    override fun onProviderDisabled(provider: String) {
                        viewModel.updateFlags(isLocationEnabled = false)
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                        // Only LocationProvider.AVAILABLE counts as enabled. The out-of-service
                        // and temporarily-unavailable statuses set the flag to false.
                        viewModel.updateFlags(isLocationEnabled = status == LocationProvider.AVAILABLE)
                    }
                }
            )
        } else {
            // Stores still load, with null latitude and longitude, when location is off or not
            // permitted.
            viewModel.loadData(null, null)
        }
    }
}
