package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import android.Manifest.permission.CAMERA
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerContent

/**
 * The account version's receipt scanner (declared nowhere; written from its fragment and effects): the camera
 * permission asked ([permissionResultEffect]), the camera bound once granted ([receiptScannerBindEffect]), and the
 * other version's content (bar, camera, instruction), whose events go to [receiptScannerEventHandler].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReceiptScannerScreen(viewModel: ReceiptScannerViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val permission = rememberPermissionState(CAMERA)
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(false) { permissionResultEffect(permission) }
    LaunchedEffect(permission.status) { receiptScannerBindEffect(permission, viewModel, context, lifecycleOwner) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (permission.status.isGranted) {
            ReceiptScannerContent(uiState, true, remember(viewModel) { receiptScannerEventHandler(viewModel) })
        }
    }
}
