/*
 * Centers the Compose map camera on one store by converting the app coordinate type to a Maps SDK
 * LatLng and moving without animation. newLatLng keeps the current zoom level.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.storemap.AppLatLng

/**
 * Moves camera to the given store location.
 */
private class CameraMoveToStoreEffect(
    private val cameraPositionState: CameraPositionState,
) : suspend (AppLatLng) -> Unit {
    override suspend fun invoke(selectedStoreLocation: AppLatLng) {
        val update = CameraUpdateFactory.newLatLng(
            LatLng(selectedStoreLocation.latitude, selectedStoreLocation.longitude),
        )
        cameraPositionState.move(update)
    }
}
