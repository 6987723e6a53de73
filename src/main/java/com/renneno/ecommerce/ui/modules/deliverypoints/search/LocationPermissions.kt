/*
 * Checks location permissions. If any permission is granted, it reports
 * LocationPermissionsResult(true) through onEvent; otherwise it requests them and sends no event
 * itself.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.renneno.ecommerce.ui.modules.deliverypoints.search

import app.deliverypoints2.DeliveryPointsEvent
import app.deliverypoints2.LocationPermissionsResult
import permissions.PermissionController
import com.google.accompanist.permissions.isGranted

suspend fun PermissionController.handleLocationPermissions(onEvent: (DeliveryPointsEvent) -> Unit) {
    if (permissions.any { it.status.isGranted }) {
        onEvent(LocationPermissionsResult(true))
    } else {
        requestPermissions()
    }
}
