/*
 * Shows a product card: ProductCardScreen collects the view model's UI state and passes it, with
 * view-model callbacks, to ProductCardBottomSheet, which never touches the view model itself. That
 * composable builds a Scaffold whose top bar turns back, cart and wish-list clicks into
 * ProductCardEvent values for onEvent. It also owns one piece of local state, whether the modal
 * sheet is shown. The content sets it through onShowSheet, and the sheet clears it on dismissal or
 * after its hide animation.
 */
package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.launch
import app.core.PlayerFactory
import app.navigation.ProductCardUiState
import app.navigation.ProductEvent
import styles.AppShadows
import theme.AppColors

@Composable
fun ProductCardScreen(
    viewModel: ProductCardViewModel,
    exoPlayerHelper: PlayerFactory,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted while
    // active causes recomposition with the latest value.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // ProductEventHandler(viewModel) is passed as the (ProductEvent) -> Unit handler, separate
    // from onEvent, which takes ProductCardEvent values.
    ProductCardBottomSheet(
        exoPlayerHelper = exoPlayerHelper,
        uiState = uiState,
        onEvent = viewModel::onEvent,
        onUiEvent = ProductEventHandler(viewModel),
        isOnWishList = viewModel::isOnWishList,
        toggleProductToWishList = viewModel::toggleProductToWishList,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductCardBottomSheet(
    exoPlayerHelper: PlayerFactory,
    uiState: ProductCardUiState,
    onEvent: (ProductCardEvent) -> Unit,
    onUiEvent: (ProductEvent) -> Unit,
    isOnWishList: (Product) -> Boolean,
    toggleProductToWishList: (Product, () -> Unit) -> Unit,
) {
    // rememberSaveable keeps the sheet's open or closed state across configuration changes; it
    // starts closed.
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition and runs the suspending hide(); it is cancelled when
    // the composable leaves.
    val scope = rememberCoroutineScope()

    // Zero content insets mean the Scaffold adds no system-bar padding, so paddingValues only
    // reflect the top bar.
    Scaffold(
        topBar = {
            ProductCardScaffold(
                title = uiState.productName,
                cartItemCount = uiState.cartItemCount,
                onBack = { onEvent(ProductCardEvent.BackClicked) },
                onCart = { onEvent(ProductCardEvent.ItemCartClicked) },
                onWishList = { onEvent(ProductCardEvent.ItemWishListClicked) })
        },
        containerColor = AppColors.white,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        ProductCardContent(
            paddingValues = paddingValues,
            uiState = uiState,
            onEvent = onEvent,
            onUiEvent = onUiEvent,
            exoPlayerHelper = exoPlayerHelper,
            toggleProductToWishList = toggleProductToWishList,
            onShowSheet = { showSheet = true },
            isOnWishList = isOnWishList,
        )
    }

    // The sheet exists in composition only while showSheet is true, so resetting the flag removes
    // it.
    if (showSheet) {
        // Scrim taps, swipes down and back presses end here and clear the flag at once, without
        // the explicit hide() call used by onClose.
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.white,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true),
        ) {
            // onClose runs the hide animation first and clears the flag in invokeOnCompletion,
            // which fires on success or cancellation, so the sheet is not removed mid-animation.
            ProductCardSheetContent(
                onEvent = onEvent,
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet = false }
                },
            )
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductCardScaffold(
    title: String?,
    cartItemCount: Int,
    onBack: () -> Unit,
    onCart: () -> Unit,
    onWishList: () -> Unit,
) {
    // A null title is shown as empty text, and the bar uses a fixed 56 dp height with no insets.
    TopAppBar(
        title = { Text(text = title.orEmpty()) },
        modifier = Modifier.dropShadow(RectangleShape, AppShadows.TopBar),
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onWishList) {
                Icon(Icons.Filled.Favorite, contentDescription = null)
            }
            IconButton(onClick = onCart) {
                // The badge is drawn only for positive counts: 3 shows "3", while 0 or any
                // negative value leaves a bare cart icon.
                BadgedBox(badge = {
                    if (cartItemCount > 0) {
                        Badge { Text(text = cartItemCount.toString()) }
                    }
                }) {
                    Icon(Icons.Filled.ShoppingCart, contentDescription = null)
                }
            }
        },
        expandedHeight = 56.dp,
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.white),
    )
}
