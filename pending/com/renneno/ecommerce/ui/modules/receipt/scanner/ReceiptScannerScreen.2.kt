package com.renneno.ecommerce.ui.modules.receipt.scanner

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import receiptscanner.ReceiptScannerUiState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReceiptScannerScreen(viewModel: ReceiptScannerViewModel) {

    val lifecycleOwner = LocalLifecycleOwner.current

    val context = LocalContext.current

    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Requests permission again whenever the status changes, including right after a denial.
    LaunchedEffect(cameraPermissionState.status) {
        cameraPermissionState.launchPermissionRequest()
    }

    // Keyed on permission status so binding starts once permission is granted; a change of key
    // cancels the running bind, which unbinds the camera.
    LaunchedEffect(lifecycleOwner, cameraPermissionState.status) {
        if (cameraPermissionState.status.isGranted) {
            viewModel.bindToCamera(context, lifecycleOwner)
        }
    }

    ReceiptScannerContent(
        uiState = uiState,
        cameraPermissionGranted = cameraPermissionState.status.isGranted,
        onEvent = viewModel::onEvent,
    )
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
                // The camera area is drawn only with permission; the instruction text is shown
                // either way.
                if (cameraPermissionGranted) {
                    CameraRange(
                        modifier = Modifier,
                        uiState = uiState,
                    )
                }

                // Placed after the camera view in the Box so it is drawn on top of the preview.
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
