package com.renneno.ecommerce.ui.modules.receipt.scanner

import android.Manifest.permission.CAMERA
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReceiptScannerScreen(viewModel: ReceiptScannerViewModel) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val permission = rememberPermissionState(permission = CAMERA)

    // Asks only when not granted; a later grant changes permission.status, which restarts the
    // effect below.
    suspend fun scannerPermissionCheck() {
        if(!permission.status.isGranted){
            permission.launchPermissionRequest()
        }
    }

   suspend fun bindCamera(){
        if (permission.status.isGranted) {
            // Suspends while the camera stays bound to the lifecycle owner
            viewModel.bindCamera(context.applicationContext, lifecycleOwner)
        }
    }

    // A constant key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(false) {
        scannerPermissionCheck()
    }

    // Keyed on status so the camera binds once the user grants access after the first check.
    LaunchedEffect(permission.status) {
        bindCamera()
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Black), Alignment.Center
    ) {
        // The camera view is left out until access is granted, so only black shows before.
        if (permission.status.isGranted) {
            ReceiptCameraView(onEvent = viewModel::onEvent)
        }
    }
}
