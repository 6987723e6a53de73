/*
 * Shows which stores carry a product. ProductStoresScreen collects the view model's state and
 * hands it, with viewModel::onEvent, to showStoresContent. showStoresContent picks one of three
 * panels: a location or sign-up prompt, an empty or out-of-stock notice, or a scrolling list of
 * showStoreCard items. User actions go back up as ProductStoresEvent values or as system intents
 * started from the composition's Context, so the composables below the entry point hold no state
 * of their own beyond list scroll.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pl.com.renneno.ecommerce.R
import app.ecommerce.ui2.ProductDetailViewModel
import app.ecommerce.ui2.ProductStoresUiState
import app.ecommerce.ui2.OpenRegistration
import app.ecommerce.ui2.ProductStoresEvent
import app.navigation.ProductStoreUiModel
import buttons.AppButton
import com.renneno.ecommerce.ui.components.StoresTopBar
import theme.AppColors
import theme.AppTextStyles
import theme.buttonSmall
import units.dpToSp
import com.renneno.ecommerce.ui.utils.rememberThrottledClick

/**
 * Shared header used by both message panels, so they look the same. The text is uppercased before
 * display, so "Stores nearby" renders as "STORES NEARBY".
 */
@Composable
fun showSectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text.uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = AppColors.Black,
        style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Shown whenever location is not both granted and enabled. The single isGuest flag picks the
 * title, the description, the button label and the button handler together: a guest gets sign-up
 * copy wired to onSignUp, anyone else gets localization copy and the settings label wired to
 * onLocalize.
 */
@Composable
fun showAvailabilityStatus(
    isGuest: Boolean,
    onLocalize: () -> Unit,
    onSignUp: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        showSectionHeader(text = stringResource(R.string.delivery_points_nearby_store_header))
        // weight(1f) is available because this sits in the outer Column's scope. It makes the
        // inner column fill the height left under the header, so the centered icon, texts and
        // button sit in the middle of that remaining space.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "🔍",
                fontSize = dpToSp(24),
                lineHeight = 32.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(if (isGuest) R.string.product_availability_header_guest else R.string.product_availability_header_localization).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(if (isGuest) R.string.product_availability_description_guest else R.string.product_availability_description_localization),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Swatch3,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(24.dp))
            AppButton(
                text = stringResource(if (isGuest) R.string.general_sign_up else R.string.settings_label).uppercase(),
                onClick = if (isGuest) onSignUp else onLocalize,
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                textStyle = AppTextStyles.buttonSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Shown when location is usable but no stores came back. isOutOfStock switches the icon, title and
 * description together. Unlike the status panel, it has no action button.
 */
@Composable
fun showEmptyAvailability(
    isOutOfStock: Boolean,
    modifier: Modifier
) {
    val icon = if (isOutOfStock) "😔" else "🔍"
    val title = if (isOutOfStock) R.string.product_availability_no_stock_title else R.string.product_availability_title_empty
    val description = if (isOutOfStock) R.string.product_availability_no_stock_description else R.string.product_availability_description_empty

    Column(modifier = modifier) {
        showSectionHeader(text = stringResource(R.string.delivery_points_nearby_store_header))
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = icon,
                fontSize = dpToSp(24),
                lineHeight = 32.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(title).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Swatch3,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyMedium
            )
        }
    }
}

/**
 * Entry point. collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
 * and each new state recomposes showStoresContent.
 */
@Composable
fun ProductStoresScreen(
    viewModel: ProductDetailViewModel
) {
    val uiStateFlow by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    showStoresContent(uiStateFlow, viewModel::onEvent)
}

/**
 * Stateless content function: everything it shows comes from uiState, and every user action leaves
 * through onEvent or a started activity.
 */
@Composable
fun showStoresContent(
    uiState: ProductStoresUiState,
    onEvent: (ProductStoresEvent) -> Unit
) {
    val context = LocalContext.current

    // Both flags are required. With permission granted but location services off, showList is
    // false and the status panel is shown.
    val showList = uiState.isLocationGranted && uiState.isLocationEnabled

    Scaffold(
        topBar = { StoresTopBar(onEvent) },
        containerColor = AppColors.Background
    ) { paddingValues ->
        val onSignUp = { onEvent(OpenRegistration) }
        // Only reachable from the status panel for a non-guest. If permission is missing, it asks
        // the view model to request it. Otherwise permission is granted, so showList being false
        // means location services are off, and the system location settings screen is opened
        // instead.
        val onLocalize = {
            if (!uiState.isLocationGranted) {
                onEvent(ProductStoresEvent.RequestLocationPermission)
            } else {
                context.startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Branch order matters. The location check comes first, so even a non-empty store list
            // is hidden while location is unavailable. The stores check follows, and the list is
            // rendered only when both pass.
            when {
                !showList -> showAvailabilityStatus(
                    isGuest = uiState.isGuest,
                    onLocalize = onLocalize,
                    onSignUp = onSignUp,
                    modifier = Modifier.fillMaxSize()
                )
                // A null list and an empty list both lead to the empty-availability panel.
                uiState.stores.isNullOrEmpty() -> showEmptyAvailability(
                    isOutOfStock = uiState.isOutOfStock,
                    modifier = Modifier.fillMaxSize()
                )
                else -> showStoreList(
                    stores = uiState.stores,
                    isSearching = uiState.isSearching,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Lazily lays out one card per store. The 24dp bottom content padding leaves space under the last
 * card.
 */
@Composable
fun showStoreList(stores: List<ProductStoreUiModel>, isSearching: Boolean, modifier: Modifier) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        // No key is supplied, so items are identified by position in the list.
        items(stores) { store -> showStoreCard(store = store, modifier = Modifier) }
    }
    // Keeps the current scroll position when the list content changes
    SideEffect {
        // SideEffect runs after every successful recomposition of this function. It re-requests
        // the index and offset currently read from listState, so the next layout keeps the same
        // index-based position. For example, item 3 scrolled 40px stays item 3 at 40px even if the
        // list changes.
        listState.requestScrollToItem(
            index = listState.firstVisibleItemIndex,
            scrollOffset = listState.firstVisibleItemScrollOffset
        )
    }
}

/**
 * Modifier order sets the look. The first 16dp horizontal padding is an outer margin with no fill.
 * The background is then drawn inside it, and the second 16dp padding insets the content within
 * the coloured area.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showStoreCard(
    store: ProductStoreUiModel,
    modifier: Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.Surface)
            .padding(16.dp)
    ) {
        Text(
            text = store.name,
            color = AppColors.Black,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = store.address,
            color = AppColors.Black,
            style = AppTextStyles.bodyLarge
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.product_availability_store_sizes_title),
            color = AppColors.Black,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // FlowRow wraps the size labels onto new lines when they exceed the width, with 8dp gaps
        // both ways. Its use is why the function opts into ExperimentalLayoutApi.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One Text per size string, in list order. An empty sizes list leaves the sizes title
            // above an empty row.
            store.sizes.forEach { size ->
                Text(
                    text = size,
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Keyed on context and store, so the lambda is rebuilt only when either changes. It builds
        // a tel: URI from the raw phone string, e.g. "123456789" gives "tel:123456789".
        // ACTION_DIAL opens the dialer with that number filled in and does not place the call.
        val onPhoneClick = remember(context, store) {
            { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${store.phone}"))) }
        }
        // The whole row, icon and number together, is the click target.
        Row(
            modifier = Modifier.clickable(onClick = rememberThrottledClick(onPhoneClick))
        ) {
            // The icon has no content description. The phone number Text in the same row is the
            // readable label.
            Icon(
                painter = painterResource(R.drawable.ic_phone),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.Black
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = store.phone,
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
