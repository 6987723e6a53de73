/*
 * Asks for camera access on first display if it is missing, and binds the camera through the view
 * model once access is granted; this screen draws nothing itself.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import permissions.PermissionRequestState
import com.renneno.ecommerce.app.util.isGranted

@Composable
fun StickersScannerScreen(
    viewModel: StickersScannerViewModel,
) {
    val cameraPermission: PermissionRequestState = rememberCameraPermissionState()
    val context: Context = LocalContext.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so the request runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        if (!cameraPermission.status.isGranted) {
            cameraPermission.invoke()
        }
    }

    // Restarts whenever the status changes, so a grant that arrives after the request still
    // triggers binding.
    LaunchedEffect(cameraPermission.status) {
        if (cameraPermission.status.isGranted) {
            viewModel.bindToCamera(context.applicationContext, lifecycleOwner)
        }
    }
}
