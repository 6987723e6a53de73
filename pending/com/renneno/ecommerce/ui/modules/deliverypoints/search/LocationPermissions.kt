package com.renneno.ecommerce.ui.modules.deliverypoints.search

import app.deliverypoints2.DeliveryPointsEvent
import app.deliverypoints2.LocationPermissionsResult
import permissions.PermissionController
import util.isGranted

/**
 * One granted permission is enough (for example coarse without fine); otherwise the result is left
 * to the request flow.
 */
suspend fun PermissionController.handleLocationPermissions(onEvent: (DeliveryPointsEvent) -> Unit) {
    if (permissions.any { isGranted(it.status) }) {
        onEvent(LocationPermissionsResult(true))
    } else {
        requestPermissions()
    }
}
