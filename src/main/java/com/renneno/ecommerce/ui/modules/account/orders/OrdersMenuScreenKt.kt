/*
 * Shows the account orders menu as a wardrobe list driven by OrdersMenuViewModel. OrdersMenuScreen
 * collects the view model's state and passes each snapshot, plus the view model's onEvent, to
 * OrdersMenuContent. OrdersMenuContent wraps the screen in a Scaffold and turns each UI callback
 * into an OrdersMenuEvent. WardrobeScreen uses isGuest and the product list to choose between
 * product cards and WardrobeEmptyState. No state is kept here, so every change arrives as a new
 * OrdersMenuUiState.
 */
package com.renneno.ecommerce.ui.modules.account.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wardrobe.WardrobeProductUiModel
import app.orders.OrdersMenuUiState
import app.ui.compose4.ElevatedButton
import app.ui.layout.TopBar
import com.renneno.ecommerce.ui.modules.account.wardrobe.showProductCard
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun OrdersMenuScreen(viewModel: OrdersMenuViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates made in the background show up as the latest value on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    OrdersMenuContent(
        uiState = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun OrdersMenuContent(uiState: OrdersMenuUiState, onEvent: (OrdersMenuEvent) -> Unit) {
    // The top bar's back arrow sends OrdersMenuEvent.Back.
    Scaffold(
        topBar = { TopBar(onBackClick = { onEvent(OrdersMenuEvent.Back) }) },
        containerColor = AppColors.Swatch3,
    ) { innerPadding ->
        // The Scaffold content padding is applied, so this column sits below the top bar.
        Column(modifier = Modifier.padding(innerPadding)) {
        // Each product callback wraps the tapped card's WardrobeProductUiModel in its event, so
        // removing a card sends OrdersMenuEvent.Remove(model).
        WardrobeScreen(
            onBackClick = { onEvent(OrdersMenuEvent.Back) },
            onLoginClick = { onEvent(OrdersMenuEvent.Login) },
            onProductClick = { onEvent(OrdersMenuEvent.ProductClick(it)) },
            onAddToCartClick = { onEvent(OrdersMenuEvent.AddToCart(it)) },
            onRemoveClick = { onEvent(OrdersMenuEvent.Remove(it)) },
            isGuest = uiState.isGuest,
            products = uiState.wardrobeProducts
        )
        }
    }
}

/**
 * A signed-in user with at least one product sees the card list. A guest, an empty list or a null
 * list all fall through to the empty state, and null is the view model's initial value before
 * loading fills it.
 */
@Composable
fun WardrobeScreen(
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onProductClick: (WardrobeProductUiModel) -> Unit,
    onAddToCartClick: (WardrobeProductUiModel) -> Unit,
    onRemoveClick: (WardrobeProductUiModel) -> Unit,
    isGuest: Boolean,
    products: List<WardrobeProductUiModel>?
) {
    Column {
        Row {
            Text(
                text = stringResource(R.string.wardrobe_title).uppercase(),
                style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(16.dp).weight(1f),
                color = AppColors.Black
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The header icon button uses the same condition as the card list, so it never appears
            // beside the empty state.
            if (!isGuest && !products.isNullOrEmpty()) {
                IconButton(
                    onClick = onLoginClick,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                ) {
                }
            }
        }

        // isNullOrEmpty has a Kotlin contract, so products is smart-cast to non-null in this
        // branch and forEach needs no safe call.
        if (!products.isNullOrEmpty() && !isGuest) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cards sit in a plain Column rather than a lazy list, so every product is
                // composed at once, 8 dp apart.
                products.forEach {
                    showProductCard(
                        onProductClick = { onProductClick(it) },
                        onAddToCartClick = { onAddToCartClick(it) },
                        onRemoveClick = { onRemoveClick(it) },
                        product = it
                    )
                }
            }
        } else {
            // The empty state's button receives the login callback here, so tapping it sends
            // OrdersMenuEvent.Login.
            WardrobeEmptyState(onLoginClick, isGuest)
        }
    }
}



/**
 * Guests and signed-in users with no products share this layout, and only the texts change with
 * isGuest.
 */
@Composable
fun WardrobeEmptyState(onLoginClick: () -> Unit, isGuest: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Surface)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.wardrobe_empty_header),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
        Text(
            text = stringResource(
                if (isGuest) R.string.wardrobe_empty_description_guest else R.string.wardrobe_empty_description
            ),
            color = AppColors.TextSecondary,
            style = AppTextStyles.bodyMedium
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A guest sees a sign-up label, and anyone else sees the order-details check-new label.
        ElevatedButton(
            text = stringResource(if (isGuest) R.string.general_sign_up else R.string.order_details_check_new).uppercase(),
            onClick = onLoginClick,
            shape = CircleShape,
            padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            style = AppTextStyles.button.copy(fontWeight = FontWeight.Bold)
        )
    }
}
