/*
 * Renders the delivery-points map screen in Compose: DeliveryPointsMapScreen collects the view
 * model's UI state and passes it, the bounds flow and the event handler to
 * DeliveryPointsMapScreenContent, which wraps DeliveryPointsContent in a Scaffold. Location
 * permission state is reported to the view model as LocationPermissionsResult events, both when a
 * request returns and whenever any status changes. A top-bar button, present only while a
 * permission is granted, sends DescriptionContent. A separate draggable details sheet hides itself
 * when dragged past half its height and calls its close callback once the animated offset reaches
 * that height.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.renneno.ecommerce.ui.modules.deliverypoints.map

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppColors
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsContent
import com.renneno.ecommerce.ui.modules.deliverypoints.search.LOCATION_PERMISSIONS
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointItem
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState as rememberPermissions
import app.deliverypoints.DeliveryPointsMapUiState
import app.deliverypoints.DeliveryPointsMapEvent
import app.deliverypoints.DescriptionContent
import app.deliverypoints.LocationPermissionsResult
import kotlinx.coroutines.flow.Flow
import app.storemap.AppLatLngBounds
import components.AppBackHandler
import kotlin.math.roundToInt

@Composable
private fun SearchBar(
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // The request callback calls onBack when any permission in the result map was granted, which
    // is the same action the button triggers.
    val permissionsState = rememberPermissions(LOCATION_PERMISSIONS) { result ->
        if (result.values.any { it }) onBack()
    }

    // Shown only when at least one location permission is granted
    if (permissionsState.permissions.any { it.status.isGranted }) {
        IconButton(
            onClick = onBack,
            modifier = modifier.size(40.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = AppColors.Black,
                contentColor = AppColors.White,
            ),
        ) {
            Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}

@Composable
internal fun DeliveryPointDetailsBottomSheetContent(
    model: DeliveryPointUiModel,
    kind: DeliveryPointKind,
    title: String,
    visible: Boolean,
    onClose: () -> Unit,
    onDetailsClick: () -> Unit,
) {
    // Target vertical offset in pixels: 0 means fully shown, and sheetHeight means moved down by
    // the sheet's whole height.
    var sheetOffset by remember { mutableFloatStateOf(0f) }
    // The animation moves toward each new target, so drags and snaps are smooth and the effect
    // below sees the intermediate values.
    val animatedOffset by animateFloatAsState(sheetOffset)
    // Set by onSizeChanged and stays 0 until the first layout.
    var sheetHeight by remember { mutableFloatStateOf(0f) }
    // LaunchedEffect(Unit) runs only once, so it reads onClose through this holder to call the
    // latest callback rather than the first one.
    val currentOnClose by rememberUpdatedState(onClose)

    // Closes the sheet once it has been dragged fully out of view
    LaunchedEffect(Unit) {
        // The sheetHeight > 0 check prevents a close before measurement, when an offset of 0 would
        // already satisfy offset >= 0.
        snapshotFlow { animatedOffset }.collect { offset ->
            if (sheetHeight > 0f && offset >= sheetHeight) currentOnClose()
        }
    }

    // System back closes the sheet at once, without the drag animation.
    AppBackHandler { onClose() }

    // Each drag delta moves the target, and clamping at 0 stops the sheet from being pulled above
    // its resting position.
    val state = rememberDraggableState { delta ->
        sheetOffset = (sheetOffset + delta).coerceAtLeast(0f)
    }

    // When a drag stops, the sheet snaps by half its height. With sheetHeight 400, stopping at 250
    // sets the target to 400, the animation reaches it and the effect above closes the sheet.
    // Stopping at 150 returns it to 0.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .onSizeChanged { sheetHeight = it.height.toFloat() }
                .offset { IntOffset(0, animatedOffset.roundToInt()) }
                .draggable(
                    state,
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        sheetOffset = if (sheetOffset > sheetHeight / 2) sheetHeight else 0f
                    },
                ),
    ) {
        // Taps open the details only while visible is true.
        DeliveryPointItem(
            point = model,
            onClick = { if (visible) onDetailsClick() },
            modifier = Modifier,
        )
    }
}

@Composable
fun DeliveryPointsMapScreen(viewModel: DeliveryPointsMapViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DeliveryPointsMapScreenContent(
        events = viewModel.events,
        state = uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
internal fun DeliveryPointsMapScreenContent(
    events: Flow<AppLatLngBounds>,
    state: DeliveryPointsMapUiState,
    onEvent: (DeliveryPointsMapEvent) -> Unit,
) {
    // The result counts as granted if any one of the requested permissions was granted.
    val permissionsState =
        rememberPermissions(LOCATION_PERMISSIONS) { result ->
            onEvent(LocationPermissionsResult(result.values.any { it }))
        }

    // Keyed on the list of statuses, so it runs on first composition and again whenever any status
    // changes, reporting the current grant even without a request from this screen.
    LaunchedEffect(permissionsState.permissions.map { it.status }) {
        onEvent(
            LocationPermissionsResult(
                permissionsState.permissions.any { it.status.isGranted },
            ),
        )
    }

    // Zero content insets leave paddingValues covering only the Scaffold's bars, so the content is
    // padded for the top bar but not for the system bars.
    Scaffold(
        topBar = {
            SearchBar(
                onBack = { onEvent(DescriptionContent) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        containerColor = AppColors.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        DeliveryPointsContent(
            state = state,
            events = events,
            onEvent = onEvent,
            modifier = Modifier.padding(paddingValues),
        )
    }
}
