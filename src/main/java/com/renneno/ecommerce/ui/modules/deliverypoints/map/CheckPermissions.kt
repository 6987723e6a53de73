/*
 * Checks for location access: if any permission in the controller is already granted, the callback
 * receives a granted result straight away.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.renneno.ecommerce.ui.modules.deliverypoints.map

import app.deliverypoints.LocationPermissionsResult
import com.google.accompanist.permissions.isGranted
import permissions.PermissionController

private fun checkPermissions(
    state: PermissionController,
    callback: (LocationPermissionsResult) -> Unit,
) {
    if (
        state.permissions.any {
            it.status.isGranted
        }
    ) {
        callback(LocationPermissionsResult(true))
        return
    }
    // Otherwise it only asks for permissions, and the callback is not called on this path.
    state.requestPermissions()
}
