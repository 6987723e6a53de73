/*
 * Binds the camera through the view model once the permission is granted, and otherwise does
 * nothing and returns at once.
 */
package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
suspend fun receiptScannerBindEffect(
    permissionState: PermissionState,
    viewModel: ReceiptScannerViewModel,
    context: Context,
    lifecycleOwner: LifecycleOwner,
) {
    if (permissionState.status.isGranted) {
        // bindToCamera does not return until its coroutine is cancelled; its finally block then
        // clears the analyzer and unbinds all camera use cases.
        viewModel.bindToCamera(context.applicationContext, lifecycleOwner)
    }
}
