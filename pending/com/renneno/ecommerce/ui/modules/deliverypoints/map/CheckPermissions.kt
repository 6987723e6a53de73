package com.renneno.ecommerce.ui.modules.deliverypoints.map

import app.deliverypoints.LocationPermissionsResult
import app.util.PermissionStatusUtils
import permissions.PermissionController

private fun checkPermissions(
    state: PermissionController,
    callback: (LocationPermissionsResult) -> Unit,
) {
    // One granted permission is enough; the callback then fires at once with true and no request
    // is made.
    if (
        state.permissions.any {
            PermissionStatusUtils.isGranted(it.status)
        }
    ) {
        callback(LocationPermissionsResult(true))
        return
    }
    // The callback is not called on this path.
    state.requestPermissions()
}
