/*
 * Shows product availability on a map: one marker per store, a search bar, a city list while
 * searching, and a draggable details sheet for the chosen store. ProductStoresMapScreen collects
 * the view model's UI state and hands it, with a single event callback, to
 * ProductStoresMapContent. Every user action becomes a ProductStoresMapEvent sent back through
 * that callback, so the view model owns all state changes. Two view-model flows move the map
 * camera: one animates to a point, the other fits a bounding box. calculateBounds turns a store
 * list into such a box for the second flow.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.utils.CollectAsEvent
import mapstandin.CameraUpdate
import mapstandin.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mapstandin.GoogleMap
import mapstandin.Marker
import mapstandin.MarkerState
import mapstandin.rememberCameraPositionState
import components.AppBackHandler
import components.rememberDebouncedClick
import styles.AppShadows
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import app.storemap.AppLatLng
import app.storemap.AppLatLngBounds
import app.storemap.StoresMapUiState
import app.navigation.ProductStoreUiModel
import theme.AppColors
import theme.AppTextStyles

/**
 * Shows city names as tappable rows and passes the tapped name back unchanged; an empty list
 * leaves an empty white panel filling the space.
 */
@Composable
fun CityList(
    cities: List<String>,
    onCityClick: (String) -> Unit,
) {
    // The list state is held here so the SideEffect below can reset the scroll position.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.White),
        state = listState,
    ) {
        // No key is given, so rows are keyed by position; duplicate city names become separate
        // rows that report the same string.
        items(cities) { city ->
            NavigationRow(
                text = city,
                onClick = {
                    onCityClick(city)
                },
                modifier = Modifier,
            )
        }
    }
    // Keeps the list at the top after each recomposition
    SideEffect {
        // SideEffect runs after every successful composition, so any scroll the user made is
        // undone whenever CityList recomposes, for example when the cities change while typing.
        listState.requestScrollToItem(0)
    }
}

/**
 * One full-width row with the text, an end arrow and a 2dp divider below it.
 */
@Composable
private fun NavigationRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(16.dp),
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The arrow is decorative, so it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .align(Alignment.CenterVertically),
                tint = AppColors.Black,
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = AppColors.LightGray,
        )
    }
}

/**
 * Draws the map with a marker per store and moves the camera in response to events from the two
 * flows.
 */
@Composable
fun ProductStoresMap(
    moveCameraFlow: Flow<AppLatLng>,
    moveCameraBoundsFlow: Flow<AppLatLngBounds>,
    stores: List<ProductStoreUiModel>,
    onStoreMarkerClick: (ProductStoreUiModel) -> Unit,
    onMapClick: () -> Unit,
    modifier: Modifier,
) {
    // A single remembered camera state is shared by both collectors, so a later animation takes
    // over from an earlier one on the same camera.
    val cameraPositionState = rememberCameraPositionState()
    // Each emitted point becomes a camera centre; newLatLng keeps the current zoom, and the app
    // type is converted field by field into LatLng.
    com.renneno.ecommerce.ui.common.utils.CollectAsEvent(moveCameraFlow) { update ->
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(LatLng(update.latitude, update.longitude)))
    }
    // The corners are rebuilt in southwest, northeast order, which is the order LatLngBounds
    // takes.
    com.renneno.ecommerce.ui.common.utils.CollectAsEvent(moveCameraBoundsFlow) { bounds ->
        val boundsAppLatLng = LatLngBounds(
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
        )
        // Zero padding puts the outermost points exactly on the map edges.
        cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(boundsAppLatLng, 0))
    }
    GoogleMap(
        modifier,
        cameraPositionState = cameraPositionState,
        onMapClick = { onMapClick() },
    ) {
        // A marker is created for every store from its lat and lng; returning true from onClick
        // consumes the click, so the map's default marker behaviour does not run.
        stores.forEach { store ->
            Marker(
                state =
                    MarkerState(
                        position = LatLng(store.lat, store.lng),
                    ),
                onClick = {
                    onStoreMarkerClick(store)
                    true
                },
            )
        }
    }
}

/**
 * Collects uiStateHolder in a lifecycle-aware way, so collection pauses while the screen is below
 * the started state.
 */
@Composable
internal fun ProductStoresMapScreen(viewModel: ProductStoresMapViewModel) {
    val uiState by viewModel.uiStateHolder.collectAsStateWithLifecycle()
    // The event reference is remembered per view model, so it stays the same object across
    // recompositions and children taking it can skip.
    ProductStoresMapContent(
        searchQueries = viewModel.searchQueries,
        availabilities = viewModel.availabilities,
        state = uiState,
        onEvent = remember(viewModel) { viewModel::onEvent },
    )
}

/**
 * Stacks layers in one Box: the map first, the details sheet above it at the bottom, and, in
 * search mode, the city list on top covering both.
 */
@Composable
private fun ProductStoresMapContent(
    searchQueries: Flow<AppLatLng>,
    availabilities: Flow<AppLatLngBounds>,
    state: StoresMapUiState,
    onEvent: (ProductStoresMapEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Taps that reach the scaffold's tap detector clear focus, which takes focus away from the
    // search field.
    Scaffold(
        modifier =
            Modifier.pointerInput(Unit) {
                detectTapGestures {
                    focusManager.clearFocus()
                }
            },
        topBar = {
            SearchTopBar(
                text = state.citySearchQuery,
                onTextChange = { onEvent(ProductStoresMapEvent.SearchQueryChanged(it)) },
                isSearchMode = state.isSearchMode,
                onNavigateBack = { onEvent(ProductStoresMapEvent.NavigateBack) },
                onCancelClick = { onEvent(ProductStoresMapEvent.CancelSearch) },
                onInputFocus = { onEvent(ProductStoresMapEvent.InputFocus) },
            )
        },
        containerColor = AppColors.LightGray,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // A null store list is treated as empty, giving a map with no markers.
            ProductStoresMap(
                moveCameraFlow = searchQueries,
                moveCameraBoundsFlow = availabilities,
                stores = state.stores.orEmpty(),
                onStoreMarkerClick = {
                    onEvent(
                        ProductStoresMapEvent.StoreClick(it),
                    )
                },
                onMapClick = { onEvent(ProductStoresMapEvent.MapClick) },
                modifier = Modifier.fillMaxSize(),
            )
            // The sheet needs both a selected store and the visibility flag; if either is missing
            // it is hidden.
            state.selectedStore?.takeIf { state.isSelectedStoreDetailsVisible }?.let { store ->
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    StoreDetailsBottomSheetContent(
                        store = store,
                        onCloseClick = { onEvent(ProductStoresMapEvent.CloseStoreDetails) },
                    )
                }
            }
            // Drawn last so that in search mode the city list covers the map and the sheet.
            if (state.isSearchMode) {
                CityList(
                    cities = state.cities.orEmpty(),
                    onCityClick = { onEvent(ProductStoresMapEvent.CityClick(it)) },
                )
            }
        }
    }
}

/**
 * A 56dp top bar with back, search icon and text field; the text shown and the search mode both
 * come from the caller.
 */
@Composable
fun SearchTopBar(
    text: String,
    onTextChange: (String) -> Unit,
    isSearchMode: Boolean,
    onNavigateBack: () -> Unit,
    onCancelClick: () -> Unit,
    onInputFocus: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // In search mode, onNavigateBack is the action handed to AppBackHandler; what NavigateBack
    // does is decided by whoever receives the event.
    if (isSearchMode) {
        AppBackHandler {
            onNavigateBack()
        }
    } else {
        val focusManager = LocalFocusManager.current
        // This branch enters composition each time isSearchMode becomes false, so the effect
        // clears focus once per exit from search mode.
        LaunchedEffect(Unit) {
            focusManager.clearFocus()
        }
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .dropShadow(RectangleShape, AppShadows.TopBar)
                .background(AppColors.White),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(onClick = onNavigateBack) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(3.dp),
            tint = AppColors.Black,
        )
        // Focus gain reports InputFocus, and fillMaxSize lets the field take the rest of the row.
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxSize()
                .onFocusChanged {
                    // onFocusChanged also fires for focus loss, and those calls are ignored, so
                    // only gaining focus sends an event.
                    if (it.isFocused) {
                        onInputFocus()
                    }
                },
            textStyle = AppTextStyles.bodyMedium,
            placeholder = {
                Text(text = stringResource(R.string.product_availability_search_hint))
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    // The clear button only appears when there is text, and it sends the cancel
                    // callback instead of clearing the text here.
                    IconButton(onClick = onCancelClick) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = { keyboardController?.hide() },
            ),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = AppColors.Gray,
                unfocusedPlaceholderColor = AppColors.Gray,
            ),
        )
    }
}

/**
 * A bottom sheet with drag-to-dismiss. dragOffset is the target downward offset in pixels,
 * animatedOffset follows it and moves the sheet, and sheetHeight is the measured height used both
 * for snapping and for detecting full dismissal.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StoreDetailsBottomSheetContent(
    store: ProductStoreUiModel,
    onCloseClick: () -> Unit,
) {
    val context = LocalContext.current
    // A downward offset in pixels that the drag handler keeps at zero or above.
    val dragOffset = remember { mutableIntStateOf(0) }
    val animatedOffset = animateIntAsState(dragOffset.intValue)
    // Stays 0 until the first measurement, and the close check skips that case so an unmeasured
    // sheet never closes.
    val sheetHeight = remember { mutableIntStateOf(0) }
    // The collector below starts once and never restarts, so it reads the latest close callback
    // through this state.
    val currentOnCloseClick by rememberUpdatedState(onCloseClick)
    // Closes the sheet once it has been dragged fully out of view
    LaunchedEffect(Unit) {
        // snapshotFlow emits each time the animated offset changes value.
        snapshotFlow { animatedOffset.value }
            .collect { offset ->
                if (sheetHeight.intValue > 0 && offset >= sheetHeight.intValue) {
                    currentOnCloseClick()
                }
            }
    }
    // Positive delta means dragging down; coerceAtLeast stops the sheet from rising above its
    // resting place, e.g. offset 10 with delta -25 gives -15, kept at 0.
    val dragState = rememberDraggableState { delta ->
        dragOffset.intValue = (dragOffset.intValue + delta.toInt()).coerceAtLeast(0)
    }
    // Opens the dialer with the store's number filled in; ACTION_DIAL does not place the call
    // itself.
    val onPhoneClick = rememberDebouncedClick {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${store.phone}")))
    }
    // When a drag ends the sheet snaps: with height 600, an offset of 350 is past 300 and goes to
    // 600, which lets the close check fire once the animation gets there, while 250 snaps back to
    // 0.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .onSizeChanged { sheetHeight.intValue = it.height }
                .offset { IntOffset(0, animatedOffset.value) }
                .draggable(
                    state = dragState,
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        dragOffset.intValue =
                            if (dragOffset.intValue > sheetHeight.intValue / 2) sheetHeight.intValue else 0
                    },
                )
                .background(AppColors.White)
                .padding(16.dp),
    ) {
        // A small bar centred at the top that marks where the sheet can be dragged.
        Box(
            modifier = Modifier
                .size(64.dp, 4.dp)
                .background(AppColors.MediumGray)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        Text(
            text = store.name, style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black,
        )
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Text(
            text = store.address, style = AppTextStyles.bodyLarge,
            color = AppColors.Black,
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        Text(
            text = stringResource(R.string.product_availability_store_sizes_title),
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = AppColors.Black,
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        // Size labels wrap onto new lines as needed; an empty size list leaves this area empty.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            store.sizes.forEach { size ->
                Text(
                    text = size, style = AppTextStyles.bodyLarge,
                    color = AppColors.Black,
                )
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The whole phone row, icon included, starts the dial action.
        Row(modifier = Modifier.clickable(onClick = onPhoneClick)) {
            Icon(
                painter = painterResource(R.drawable.ic_phone),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.Black,
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Text(
                text = store.phone, style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = AppColors.Black,
            )
        }
    }
}

/**
 * Returns the smallest box holding every store position; for example stores at (52, 21) and (50,
 * 19) give southwest (50, 19) and northeast (52, 21).
 */
fun ArrayList<ProductStoreUiModel>.calculateBounds(): AppLatLngBounds {
    val builder = LatLngBounds.Builder()
    // LatLngBounds.Builder.build throws when no point was included, so an empty list uses four
    // fixed points instead.
    if (this.isEmpty()) {
        builder.include(LatLng(54.835563, 18.302937))
        builder.include(LatLng(49.002063, 22.859687))
        builder.include(LatLng(50.868813, 24.145562))
        builder.include(LatLng(52.839188, 14.124562))
    } else {
        this.forEach { store ->
            builder.include(LatLng(store.lat, store.lng))
        }
    }
    // The result is converted back to app types so callers do not depend on the maps model
    // classes.
    val bounds = builder.build()
    return AppLatLngBounds(
        AppLatLng(bounds.southwest.latitude, bounds.southwest.longitude),
        AppLatLng(bounds.northeast.latitude, bounds.northeast.longitude),
    )
}
