package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import androidx.camera.view.PreviewView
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
import app.stickers2.StickersScannerUiState
import pl.com.renneno.ecommerce.R

/** The scanner's bar: [screenTitle] and a back arrow, which sends [StickersScannerEvent.BackClicked]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(screenTitle: Int, onAction: (StickersScannerEvent) -> Unit) = CenterAlignedTopAppBar(
    title = { Text(stringResource(screenTitle)) },
    navigationIcon = {
        IconButton(onClick = { onAction(StickersScannerEvent.BackClicked) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back))
        }
    },
)

/** The camera's preview (on the surface CameraX asks for) once access is granted, a progress while loading. */
@Composable
fun ScannerContentLambda(uiState: StickersScannerUiState, cameraPermissionGranted: Boolean) =
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        if (cameraPermissionGranted) {
            AndroidView(factory = { PreviewView(it) }, modifier = Modifier.fillMaxSize(),
                update = { view -> uiState.surfaceRequest?.let { view.surfaceProvider.onSurfaceRequested(it) } })
        }
        if (uiState.isLoading) CircularProgressIndicator()
    }
