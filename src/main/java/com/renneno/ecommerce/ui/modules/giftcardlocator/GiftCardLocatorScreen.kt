/*
 * Shows gift-card stores on two pages, a map and a text list, under a tab row that stays in sync
 * with a horizontal pager. GiftCardLocatorScreen collects the view model state and passes it, the
 * event callback and a flow of store lists down to GiftCardLocatorContent. Tab sync runs both
 * ways: the selected tab in state scrolls the pager, and the pager's current page is sent back as
 * a TabSelect event. The map moves its camera only after it reports loaded. It first fits all
 * stores, then animates to each store list the flow emits, using bounds from getStoresBounds.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.common.utils.CollectAsEvent
import mapstandin.CameraUpdate
import mapstandin.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mapstandin.GoogleMap
import mapstandin.Marker
import mapstandin.rememberCameraPositionState
import mapstandin.rememberMarkerState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.ui.screens2.GiftCardLocatorUiState
import app.ui.screens2.GiftCardLocatorEvent
import app.ui.screens2.TabChanged as TabSelect
import pl.com.renneno.ecommerce.R
import theme.ListBackgroundColor
import theme.OnSurfaceColor
import theme.SurfaceColor
import theme.AppColors.Swatch15
import theme.AppTextStyles.bodyMedium
import theme.AppTextStyles.captionText

@Composable
fun GiftCardLocatorEmptyState() {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("😔", style = TextStyle(fontSize = 32.sp))
        Spacer(Modifier.height(24.dp))
        // The title is uppercased at runtime, so the string resource keeps its normal casing.
        Text(
            stringResource(R.string.gift_card_locator_empty_title).uppercase(),
            textAlign = TextAlign.Center,
            style = captionText.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.gift_card_locator_empty_description),
            color = Swatch15,
            textAlign = TextAlign.Center,
            style = bodyMedium,
        )
    }
}

@Composable
private fun GiftCardLocatorContent(
    state: GiftCardLocatorUiState,
    onEvent: (GiftCardLocatorEvent) -> Unit,
    eventsFlow: Flow<List<RenneNoStore>>,
) {
    val tab = state.selectedTab
    // The page count equals the number of GiftCardLocatorTab entries, so page index and tab
    // ordinal match one to one, and the pager opens on the selected tab.
    val pagerState = rememberPagerState(tab.ordinal) { GiftCardLocatorTab.entries.size }
    // Restarts whenever the selected tab changes, so a tab click or any other state change
    // animates the pager to the matching page.
    LaunchedEffect(tab) {
        pagerState.animateScrollToPage(tab.ordinal)
    }
    // Keyed on pagerState, so one collector lives for the pager's lifetime. snapshotFlow emits
    // only when currentPage changes, and each new page, whether reached by swipe or by animation,
    // is reported as the tab at that ordinal.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onEvent(TabSelect(GiftCardLocatorTab.entries[it])) }
    }

    Scaffold(
        topBar = { GiftCardLocatorTabs(tab, onEvent) },
        containerColor = SurfaceColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { contentPadding ->
        HorizontalPager(pagerState, Modifier.padding(contentPadding)) { page ->
            if (page == 0) {
                GiftCardStoresMap(eventsFlow, state.stores, {}, {}, Modifier)
            } else {
                StoresList(state.stores)
            }
        }
    }
}

@Composable
fun GiftCardLocatorScreen(viewModel: GiftCardLocatorViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not collected
    // in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    GiftCardLocatorContent(state.value, viewModel::onEvent, viewModel.eventsFlow)
}

@Composable
fun GiftCardStoresMap(
    moveCameraBoundsFlow: Flow<List<RenneNoStore>>,
    stores: List<RenneNoStore>,
    onStoreMarkerClick: (RenneNoStore) -> Unit,
    onMapClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState()
    // Set only by onMapLoaded, and it gates both camera paths below, because camera updates are
    // not made before the map is loaded.
    val isMapLoaded = remember { mutableStateOf(false) }
    if (isMapLoaded.value) {
        // This collector is composed only once the map is loaded, so collection of the flow starts
        // only at that point.
        com.renneno.ecommerce.ui.common.utils.CollectAsEvent(moveCameraBoundsFlow) { storesToShow ->
            getStoresBounds(storesToShow)?.let {
                // animate suspends, so it runs in the remembered composition scope rather than
                // inside the collector callback.
                scope.launch {
                    cameraPositionState.animate(
                        update = it,
                        durationMs = Int.MAX_VALUE
                    )
                }
            }
        }
    }
    // Fires when the loaded flag flips to true and snaps the camera, without animation, to fit the
    // stores present at that moment. Later changes to stores do not refit the camera here.
    LaunchedEffect(isMapLoaded.value) {
        if (isMapLoaded.value) {
            if (stores.isNotEmpty()) {
                getStoresBounds(stores)?.let {
                    cameraPositionState.move(it)
                }
            }
        }
    }

    GoogleMap(
        modifier,
        cameraPositionState = cameraPositionState,
        onMapClick = { onMapClick() },
        onMapLoaded = {
            isMapLoaded.value = true
        }
    ) {

        // Stores with a null or non-numeric coordinate get no marker. For example, "52.23" parses
        // but "n/a" gives null. This is the same filter getStoresBounds uses.
        stores.forEach {
            val latitude = it.latitude?.toDoubleOrNull()
            val longitude = it.longitude?.toDoubleOrNull()
            if (latitude != null && longitude != null) {
                // Keying by store keeps each remembered marker state with its own store when the
                // list changes or reorders. Returning true from onClick marks the click as
                // consumed.
                key(it) {
                    Marker(state = rememberMarkerState(position = LatLng(latitude, longitude)),
                        onClick = { _ ->
                            onStoreMarkerClick(it)
                            true
                        }
                    )
                }
            }
        }

    }
}

@Composable
private fun GiftCardLocatorTabs(tab: GiftCardLocatorTab, onTabSelect: (GiftCardLocatorEvent) -> Unit) {
    val ordinal = tab.ordinal
    TabRow(
        selectedTabIndex = ordinal,
        containerColor = SurfaceColor,
        contentColor = OnSurfaceColor,
        indicator = { tabPositions ->
            with(TabRowDefaults) {
                // The indicator sits under the tab at the selected ordinal, taken from the tab
                // positions the TabRow measures.
                SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[ordinal]))
            }
        },
        divider = {},
    ) {
        GiftCardLocatorTab.entries.forEachIndexed { index, item ->
            Tab(
                selected = index == ordinal,
                onClick = { onTabSelect(TabSelect(item)) },
                text = { Text(item.name) },
            )
        }
    }
}

@Composable
private fun StoreDetailsCard(store: RenneNoStore, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Drag offset and measured card height, both in pixels, are compared when the drag ends.
    val offsetY = remember { mutableFloatStateOf(0f) }
    val cardHeight = remember { mutableIntStateOf(0) }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { cardHeight.intValue = it.height }
            .offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
            .draggable(
                state = rememberDraggableState { delta ->
                    offsetY.floatValue = (offsetY.floatValue + delta).coerceAtLeast(0f)
                },
                orientation = Orientation.Vertical,
                onDragStopped = {
                    // Dismiss once the card was dragged down past half of its height
                    if (offsetY.floatValue > cardHeight.intValue / 2f) {
                        // With a 400 px tall card, an offset of 201 px dismisses it and 200 px
                        // does not.
                        onDismiss()
                    } else {
                        // A short drag snaps the card straight back, with no animation.
                        offsetY.floatValue = 0f
                    }
                },
            ),
        color = SurfaceColor,
        shadowElevation = 16.dp,
    ) {
        // A null store name shows as empty text.
        Text(store.name ?: "")
    }
}

@Composable
private fun StoresList(list: List<RenneNoStore>) {

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(ListBackgroundColor),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

            // Each store is one row showing its name, with 8 dp between rows; a null name gives an
            // empty row.
            items(list) { storeItem ->
                Text(text = storeItem.name?:"")
            }
        }
    }

/**
 * Returns null when there is nothing to show, so both callers skip moving the camera.
 */
private fun getStoresBounds(stores: List<RenneNoStore>): CameraUpdate? {
    if (stores.isEmpty()) {
        return null
    }

    val validStores = stores.filter {
        it.latitude?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null
    }

    if (validStores.isEmpty()) {
        return null
    }

    // A single point centers the camera and keeps the current zoom, because bounds around one
    // point have no area to fit.
    if (validStores.size == 1) {
        val store = validStores.first()
        return CameraUpdateFactory.newLatLng(
            LatLng(store.latitude!!.toDouble(), store.longitude!!.toDouble())
        )
    }

    val boundsBuilder = LatLngBounds.builder()
    // The non-null assertions hold because validStores kept only stores whose coordinates both
    // parse.
    validStores.forEach {
        val location = LatLng(
            it.latitude!!.toDouble(),
            it.longitude!!.toDouble()
        )
        boundsBuilder.include(location)
    }

    // Stores at (52.0, 21.0) and (50.0, 19.0) give bounds from south-west (50, 19) to north-east
    // (52, 21), fitted with 100 px padding on each edge.
    return CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100)
}
