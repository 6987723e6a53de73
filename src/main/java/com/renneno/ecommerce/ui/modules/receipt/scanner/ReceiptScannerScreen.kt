/*
 * Shows the receipt scanner. It asks for the camera permission once, binds the camera through the
 * view model whenever the permission status allows it, and draws the scanner content over a black
 * background only once permission is granted. UI state is collected from the view model with
 * lifecycle awareness. viewModel::onEvent is passed down as the single event sink, so the toolbar
 * back action reaches the view model as GoBack.
 */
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
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import receiptscanner.ReceiptScannerUiState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReceiptScannerScreen(viewModel: ReceiptScannerViewModel) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val permission = rememberPermissionState(permission = CAMERA)

    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    suspend fun scannerPermissionCheck() {
        if(!permission.status.isGranted){
            permission.launchPermissionRequest()
        }
    }

   suspend fun bindCamera(){
        if (permission.status.isGranted) {
            // Suspends while the camera stays bound to the lifecycle owner
            viewModel.bindToCamera(context.applicationContext, lifecycleOwner)
        }
    }

    // The constant key makes this effect run once when the screen enters composition, so the
    // system dialog is requested on first display and not on each recomposition.
    LaunchedEffect(false) {
        scannerPermissionCheck()
    }

    // Keying on the status restarts this effect when the user grants the permission and cancels
    // any earlier run. As a result the camera is bound right after the dialog closes.
    LaunchedEffect(permission.status) {
        bindCamera()
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Black), Alignment.Center
    ) {
        // Until permission is granted, the box stays empty and black.
        if (permission.status.isGranted) {
            ReceiptScannerContent(uiState = uiState, cameraPermissionGranted = true, onEvent = viewModel::onEvent)
        }
    }
}

@Composable
fun ReceiptScannerContent(
    uiState: ReceiptScannerUiState,
    cameraPermissionGranted: Boolean,
    onEvent: (ReceiptScannerEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            BackToolbar(Strings.LoyaltyProgram.BarcodeScan, onBackClick = { onEvent(ReceiptScannerEvent.GoBack) })
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The screen always passes true here, so the camera preview is always drawn from
                // that call.
                if (cameraPermissionGranted) {
                    CameraRange(
                        modifier = Modifier,
                        uiState = uiState,
                    )
                }

                // Because it is declared after CameraRange, the instruction is drawn on top of the
                // preview. It sits at the bottom centre, inset by the scaffold padding plus 16 dp.
                Text(
                    text = stringResource(Strings.LoyaltyProgram.Instruction),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
                )
            }
        },
    )
}
