/*
 * Converts app-level store bounds into Maps SDK bounds and moves the Compose map camera so the
 * whole rectangle is visible. The move is immediate, not animated.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import app.storemap.AppLatLngBounds

/**
 * Moves camera to fit the given stores bounds.
 */
private class CameraFitBoundsEffect(
    private val cameraPositionState: CameraPositionState,
) : suspend (AppLatLngBounds) -> Unit {
    override suspend fun invoke(bounds: AppLatLngBounds) {
        val latLngBounds = LatLngBounds(
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
        )
        // The second argument is the padding in pixels kept between the bounds and the map edges.
        val update = CameraUpdateFactory.newLatLngBounds(
            latLngBounds,
            100,
        )
        cameraPositionState.move(update)
    }
}
