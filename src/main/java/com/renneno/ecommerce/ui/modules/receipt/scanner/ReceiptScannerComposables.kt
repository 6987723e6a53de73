/*
 * Holds the receipt scanner's building blocks: string resource ids grouped under Strings, a
 * centered top bar with a back arrow, and a camera area. The camera area lays the preview out at
 * full size and centers a progress indicator over it while uiState.isLoading is true.
 */
package com.renneno.ecommerce.ui.modules.receipt.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.camera.view.PreviewView
import pl.com.renneno.ecommerce.R
import receiptscanner.ReceiptScannerUiState

/** The texts the receipt scanner shows. */
object Strings {
    /**
     * These are resource ids, not text; callers resolve them with stringResource, as BackToolbar
     * does with its title.
     */
    object LoyaltyProgram {
        val BarcodeScan = R.string.receipt_scanner_title
        val Instruction = R.string.receipt_scanner_instruction
    }
}

/** A bar with [title] and a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackToolbar(title: Int, onBackClick: () -> Unit) = CenterAlignedTopAppBar(
    title = { Text(stringResource(title)) },
    navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back)) } },
)

/** The camera's preview (drawn on the surface CameraX asks for), with a progress while a receipt is assigned. */
@Composable
fun CameraRange(modifier: Modifier, uiState: ReceiptScannerUiState) = Box(modifier.fillMaxSize(), Alignment.Center) {
    // The update block runs after the view is created and again when uiState changes. A non-null
    // surfaceRequest is handed to the PreviewView's surface provider, which draws the camera feed.
    // While the request is null, the view shows nothing.
    AndroidView(factory = { PreviewView(it) }, modifier = Modifier.fillMaxSize(),
        update = { view -> uiState.surfaceRequest?.let { view.surfaceProvider.onSurfaceRequested(it) } })
    if (uiState.isLoading) CircularProgressIndicator()
}
