/*
 * Receives a device location and asks the product stores view model to load data, passing the
 * latitude and longitude.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ecommerce.ui2.ProductDetailViewModel;

public final class ProductStoresLocationListener implements Function1 {
    public final ProductStoresFragment fragment;

    public ProductStoresLocationListener(ProductStoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Location location = (Location) value;
        ProductDetailViewModel viewModel = this.fragment.getViewModel();
        // A null location is accepted: both coordinates become null and loading still starts.
        Double latitude = location != null ? Double.valueOf(location.getLatitude()) : null;
        Double longitude = location != null ? Double.valueOf(location.getLongitude()) : null;
        // Each call launches a new loadData job in the view model scope under the name "loadData",
        // with true as the flag.
        viewModel.launchInViewModelScope("loadData", true, new ProductStoresViewModel$loadData$1(viewModel, latitude, longitude, null));
        return Unit.INSTANCE;
    }
}
