/*
 * Hilt-injected fragment that starts the store map data load and hosts its Compose screen. On
 * creation it either loads data at once without coordinates or asks the location tracker for a
 * fix, with LocationResultHandler receiving the result.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.LocationTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import app.storemap.ProductStoresMapFragmentBase

@AndroidEntryPoint
internal class ProductStoresMapFragment : ProductStoresMapFragmentBase() {

    override val viewModel by viewModels<ProductStoresMapViewModel>()

    @Inject
    lateinit var appLocationManager: LocationTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before either branch, so loading shows until data arrives.
        viewModel.uiState.update { it.copy(isLoading = true) }
        // Location off or no fine permission means loading with both coordinates null.
        if (!appLocationManager.isLocationEnabled() || !appLocationManager.hasFinePermission()) {
            viewModel.loadData(null, null)
        } else {
            appLocationManager.requestLocation(LocationResultHandler(this))
        }
    }

    @Composable
    override fun handleNavigation() {
        ProductStoresMapScreen(viewModel)
    }
}
