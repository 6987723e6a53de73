/*
 * Shows the sticker QR scanner screen. It asks for the camera permission, has the view model bind
 * the camera once the permission is granted, and renders a scaffold from the view model's state.
 * Two effects are keyed on the permission status. One asks again while the permission is not
 * granted. The other binds the camera, and Compose cancels its old run when a key changes, which
 * releases the camera. User actions in the content go back to the view model's onEvent.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.Manifest
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import app.stickers2.StickersScannerUiState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun StickersScannerScreen(viewModel: StickersScannerViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.CAMERA
    )
    // Collection stops while the lifecycle is below STARTED, so no surface requests are drawn in
    // the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on status, so the request is launched again each time the status changes and is still
    // not granted.
    LaunchedEffect(permissionState.status) {
        if (!permissionState.status.isGranted) {
            permissionState.launchPermissionRequest()
        }
    }

    // The camera stays bound while this effect runs and is released when it is cancelled
    LaunchedEffect(lifecycleOwner, permissionState.status) {
        if (permissionState.status.isGranted) {
            // bindToCamera suspends until cancelled, so a new lifecycle owner or status cancels
            // this run. Cancelling unbinds the camera, and the new run rebinds it only if the
            // permission is still granted.
            viewModel.bindToCamera(context, lifecycleOwner)
        }
    }

    // The permission flag is passed apart from uiState because it comes from the permission state,
    // not the view model.
    StickersScannerContent(
        uiState = uiState,
        cameraPermissionGranted = permissionState.status.isGranted,
        onAction = viewModel::onEvent
    )
}

/**
 * Stateless, so it can be driven by any state and callback. The top bar gets the action callback
 * and the body gets only state.
 */
@Composable
fun StickersScannerContent(
    uiState: StickersScannerUiState,
    cameraPermissionGranted: Boolean,
    onAction: (StickersScannerEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TopBar(
                screenTitle = R.string.stickers_scannerScreenTitle,
                onAction = onAction
            )
        },
        content = {
            ScannerContentLambda(
                uiState = uiState,
                cameraPermissionGranted = cameraPermissionGranted
            )
        }
    )
}
