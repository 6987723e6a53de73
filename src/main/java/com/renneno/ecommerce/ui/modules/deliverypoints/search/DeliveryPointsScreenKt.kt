/*
 * Renders the delivery-point search screen from one immutable UI state and turns every user action
 * into a DeliveryPointsEvent sent back through a single callback. DeliveryPointsScreen collects
 * the view model's state and hands it, with the event handler, to DeliveryPointsContent, which
 * lays out the search header, either the nearby list or the search results, and a bottom sheet for
 * the selected point. The content also asks for location permission on first show and reports both
 * the request result and any later permission status change as events. Focus of the search field
 * travels the same way: the field reports it, the state stores it, and the back handler reads it.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.deliverypoints2.DeliveryPointsUiState
import androidx.compose.ui.unit.sp
import pl.com.renneno.ecommerce.R
import components.appTextFieldColors
import theme.AppColors
import theme.AppTextStyles

@Composable
fun DeliveryPointsScreen(viewModel: DeliveryPointsViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
    // state updates are taken in while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Passing the method reference keeps DeliveryPointsContent free of the view model, so it can
    // be driven by any state and event handler.
    DeliveryPointsContent(state, viewModel::onEvent)
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun DeliveryPointsContent(
    state: DeliveryPointsUiState, 
    onEvent: (DeliveryPointsEvent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val sheetState = rememberModalBottomSheetState()
    // The callback gets a map from each permission to whether it was granted after the system
    // dialog closes, and forwards it unchanged.
    val locationPermissionsState = rememberMultiplePermissionsState(LOCATION_PERMISSIONS) {
        onEvent(DeliveryPointsEvent.PermissionResult(it))
    }
    // Opened with no location permission, the screen asks for it once; the answer comes to the callback above.
    LaunchedEffect(Unit) {
        // Because the check uses none, a grant of only coarse location is enough to skip the
        // request.
        if (locationPermissionsState.permissions.none { it.status.isGranted }) locationPermissionsState.launchMultiplePermissionRequest()
    }
    
    // Keyed on the list of statuses, the effect runs once on first composition and again whenever
    // any status changes, for example after the user changes it in system settings. So the view
    // model also learns the starting statuses.
    LaunchedEffect(locationPermissionsState.permissions.map { it.status }) {
        onEvent(DeliveryPointsEvent.PermissionsChanged(locationPermissionsState.permissions.map { it.status }))
    }

    // Only enabled while the search field is focused. The first back press then only leaves the
    // search, and the next one goes to the normal back handling.
    BackHandler(enabled = state.isSearchFocused) {
        focusManager.clearFocus()
        onEvent(DeliveryPointsEvent.SearchFocusChanged(false))
    }

    Scaffold(
        topBar = {
            SearchField(
                onBack = { onEvent(DeliveryPointsEvent.BackClicked) },
                onChange = { onEvent(DeliveryPointsEvent.SearchValueChanged(it)) },
                onClear = { onEvent(DeliveryPointsEvent.SearchCleared) },
                onMapClick = { onEvent(DeliveryPointsEvent.OpenMap(state.kind)) },
                onFocusChange = { onEvent(DeliveryPointsEvent.SearchFocusChanged(it)) },
                title = state.title,
                query = state.query,
                isMapEnabled = state.isMapEnabled
            )
        },
        containerColor = AppColors.Background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The view model decides through isNearbyShown whether the nearby section or the query
            // results fill the body. Both send the same PointClicked event.
            if (state.isNearbyShown) {
                NearbyPointsSection(
                    onClick = { onEvent(DeliveryPointsEvent.PointClicked(it)) },
                    kind = state.kind,
                    points = state.nearbyPoints
                )
            } else {
                PointList(
                    onClick = { onEvent(DeliveryPointsEvent.PointClicked(it)) },
                    points = state.points
                )
            }
        }

        // The sheet exists only while selectedPoint is non-null. Dismissing it only sends an
        // event, so it stays open until the new state clears selectedPoint.
        state.selectedPoint?.let { point ->
            ModalBottomSheet(
                onDismissRequest = { onEvent(DeliveryPointsEvent.PointDetailsDismissed) },
                sheetState = sheetState
            ) {
                // Tapping the item inside the sheet sends PointClicked again for the same point,
                // not a separate confirm event.
                DeliveryPointItem(
                    point = point,
                    onClick = { onEvent(DeliveryPointsEvent.PointClicked(point)) },
                    modifier = Modifier
                )
            }
        }
    }
}

@Composable
fun SearchField(
    onBack: () -> Unit,
    onChange: (String) -> Unit,
    onClear: () -> Unit,
    onMapClick: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    title: String,
    query: String,
    isMapEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Surface)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The 52 dp side padding equals the 4 dp start padding plus the 48 dp icon button.
            // Applying it on both sides keeps the centered title clear of the back button and
            // still centered on the screen.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 52.dp)
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.body14.copy(fontWeight = FontWeight.Medium)
            )
        }
        Spacer(Modifier.height(4.dp))

        // The field is fully controlled. It shows query from the state, so typed text appears only
        // after the view model puts the new value back into the state.
        AppTextField(
            value = query,
            onValueChange = onChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onFocusChanged { onFocusChange(it.isFocused) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            placeholder = stringResource(R.string.general_search),
            colors = appTextFieldColors(
                containerColor = Color.Transparent,
                borderColor = Color(0xFFEEEEF1),
                focusedContainerColor = Color.Transparent,
                cursorColor = AppColors.Accent
            ),
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // The clear button appears only for a non-empty query. It sends SearchCleared
                    // rather than an empty value change, and the view model decides the reset.
                    IconButton(onClick = onClear) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        )
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFEEEEF1)
        )
        
        // When the map is disabled, both the map row and its divider are left out, so the header
        // ends at the first divider.
        if (isMapEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onMapClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                 Icon(
                     painter = painterResource(R.drawable.ic_map),
                     contentDescription = null,
                     modifier = Modifier.size(24.dp),
                     tint = AppColors.TextPrimary
                 )
                 Spacer(Modifier.width(8.dp))
                 Text(
                     text = stringResource(R.string.delivery_points_search_on_map),
                     modifier = Modifier.weight(1f),
                     style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold)
                 )
                 Icon(
                     painter = painterResource(R.drawable.ic_arrow_right),
                     contentDescription = null,
                     modifier = Modifier.size(24.dp).padding(4.3.dp),
                     tint = AppColors.TextPrimary
                 )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color(0xFFEEEEF1)
            )
        }
    }
}

@Composable
fun PointList(
    onClick: (DeliveryPointUiModel) -> Unit,
    points: List<DeliveryPointUiModel>
) {
    // An empty result list shows the search empty state in place of the list. This covers both no
    // matches and no data yet.
    if (points.isEmpty()) {
        EmptyState(
            stringResource(R.string.delivery_points_search_empty_title),
            stringResource(R.string.delivery_points_search_empty_description)
        )
    } else {
        val listState = rememberLazyListState()
        // The list state is kept outside the LazyColumn so the effect below can move its scroll
        // position.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            items(points) { point ->
                DeliveryPointItem(point, onClick = { onClick(point) }, modifier = Modifier)
            }
        }
        // Start again from the first result after the results change
        LaunchedEffect(points) {
            // LaunchedEffect compares keys with equals, so a new list with the same content does
            // not scroll. Only a real change in the results jumps back to the top.
            listState.requestScrollToItem(0)
        }
    }
}

@Composable
fun NearbyEmptyState(kind: DeliveryPointKind) {
    // INPOST, DPD and STORE each get their own empty title. Any other kind falls back to the
    // generic one, while the description is shared by all kinds.
    val title = when(kind) {
        DeliveryPointKind.INPOST -> stringResource(R.string.delivery_points_inpost_nearby_empty_title)
        DeliveryPointKind.DPD -> stringResource(R.string.delivery_points_dpd_nearby_empty_title)
        DeliveryPointKind.STORE -> stringResource(R.string.delivery_points_store_nearby_empty_title)
        else -> stringResource(R.string.delivery_points_nearby_empty_title)
    }
    EmptyState(title, stringResource(R.string.delivery_points_nearby_empty_description))
}

@Composable
fun NearbyPointsSection(
    onClick: (DeliveryPointUiModel) -> Unit,
    kind: DeliveryPointKind,
    points: List<DeliveryPointUiModel>
) {
    if (points.isEmpty()) {
        NearbyEmptyState(kind)
    } else {
        // The header has its own mapping. Only INPOST and STORE get specific headers, so DPD and
        // any other kind show the generic header.
        val titleRes = when(kind) {
            DeliveryPointKind.INPOST -> R.string.delivery_points_nearby_inpost_header
            DeliveryPointKind.STORE -> R.string.delivery_points_nearby_store_header
            else -> R.string.delivery_points_nearby_header
        }
        
        LazyColumn(modifier = Modifier.fillMaxSize()) {
             // The header is the first lazy item, so it scrolls away with the points instead of
             // staying fixed.
             item {
                 Text(stringResource(titleRes), modifier = Modifier.padding(16.dp))
             }
             items(points) { point ->
                 DeliveryPointItem(point, onClick = { onClick(point) }, modifier = Modifier)
             }
        }
    }
}

@Composable
fun DeliveryPointItem(
     point: DeliveryPointUiModel,
     onClick: () -> Unit,
     modifier: Modifier
 ) {
     // The caller's modifier comes first, and clickable is applied before padding. The whole row,
     // including its 16 dp padding, responds to taps.
     Row(
         modifier = modifier
             .fillMaxWidth()
             .clickable(onClick = onClick)
             .background(AppColors.Surface)
             .padding(16.dp)
     ) {
         // Weight 1 gives the text column all width left after the 16 dp chevron, so the chevron
         // stays at the row's end even with long lines.
         Column(modifier = Modifier.weight(1f)) {
             Text(
                 point.firstLine,
                 color = AppColors.TextPrimary,
                 style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold)
             )
             Text(
                 point.secondLine,
                 color = AppColors.TextPrimary,
                 style = AppTextStyles.body12.copy(fontWeight = FontWeight.Medium)
             )
             // The third line has no weight override, so it uses the plain body12 style under the
             // medium-weight second line.
             Text(point.thirdLine, color = AppColors.TextPrimary, style = AppTextStyles.body12)
         }
         // Chevron, down icon turned to point right
         Icon(
             painter = painterResource(R.drawable.ic_chevron_down),
             contentDescription = null,
             modifier = Modifier
                 .size(16.dp)
                 .rotate(-90f)
                 .align(Alignment.CenterVertically),
             tint = AppColors.TextPrimary
         )
     }
 }

@Composable
fun EmptyState(title: String, description: String) {
    // Filling the whole size and centering on both axes puts the message in the middle of whatever
    // space the list would have used.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🔍", fontSize = 40.sp)
        Spacer(Modifier.height(16.dp))
        Text(
            title,
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(24.dp))
        Text(
            description,
            color = AppColors.TextSecondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body14
        )
    }
}

/**
 * Both fine and coarse location are requested together. DeliveryPointsContent treats the grant of
 * either one as enough.
 */
val LOCATION_PERMISSIONS = listOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

// Sample points with placeholder data
private val previewPoints = List(3) {
    // Three points are built with indexes 0 to 2. Each text carries its index so the preview rows
    // differ, and both numeric arguments are 0.0.
    DeliveryPointUiModel(it.toString(), "Punkt odbioru #$it", "ul. Lorem ipsum $it", "00-000 Miasto", 0.0, 0.0)
}
