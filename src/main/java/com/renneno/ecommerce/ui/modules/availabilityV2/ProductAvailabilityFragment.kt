/*
 * Renders the product availability screen in Compose and feeds the view model the device's
 * location state. Permission and location-service flags are pushed on view creation and again on
 * each resume, while coordinates are requested only once, on view creation.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.LocationTracker
import app.availability4.ProductAvailabilityComposeFragment

@AndroidEntryPoint
class ProductAvailabilityFragment : ProductAvailabilityComposeFragment() {

    override val viewModel: ProductAvailabilityViewModel by viewModels()

    @Inject
    lateinit var appLocationManager: LocationTracker

    /**
     * Refreshes the flags each time the screen comes back, since the user may have changed
     * permission or location settings in the meantime.
     */
    override fun onResume() {
        super.onResume()
        val enabled = appLocationManager.isLocationEnabled()
        val permission = appLocationManager.hasFinePermission()

        viewModel.updateFlags(permission, enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val enabled = appLocationManager.isLocationEnabled()
        val permission = appLocationManager.hasFinePermission()

        viewModel.updateFlags(permission, enabled)

        // Unless both location services and fine permission are on, null coordinates are sent
        // right away. A null location in the callback also passes null values.
        if (enabled && permission)
            appLocationManager.requestLocation {
                viewModel.onLocationChanged(it?.latitude, it?.longitude)
            }
        else
            viewModel.onLocationChanged(null, null)
    }

    @Composable
    override fun handleNavigation() {
        ProductAvailabilityScreen(viewModel, viewModel.eventFlow)
    }
}
