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
        // `e` is a one-letter call whose behaviour is not shown here; only the resulting update is
        // passed to the camera.
        val update = CameraUpdateFactory.e(
            LatLng(selectedStoreLocation.latitude, selectedStoreLocation.longitude),
        )
        // move applies the update instantly, with no animation.
        cameraPositionState.move(update)
    }
}
