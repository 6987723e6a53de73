/*
 * Launches the permission request for the given state, but only while that permission is not yet
 * granted.
 */
package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
suspend fun permissionResultEffect(
    permissionState: PermissionState,
) {
    if (!permissionState.status.isGranted) {
        // The outcome arrives later through the state's status, not as a return value here.
        permissionState.launchPermissionRequest()
    }
}
