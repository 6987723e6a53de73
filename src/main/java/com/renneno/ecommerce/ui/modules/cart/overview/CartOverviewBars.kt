/*
 * Draws the checkout overview's fixed bars. The top bar only sends back. The bottom bar reads the
 * overview state for its total, its enabled flag and its label, and sends the buy event through
 * the caller's handler.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cartcomponents.PriceRow
import cartoverview.CartOverviewState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The overview's top bar: back (to the cart) and the title. */
@Composable
fun CartOverviewToolbar(onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(AppColors.surface), verticalAlignment = Alignment.CenterVertically) {
        // The icon's description comes from a string resource, for screen readers.
        IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.ic_app_bar_back), stringResource(R.string.cart_overview_back)) }
        Text(stringResource(R.string.cart_overview_title), color = AppColors.textPrimary, style = AppTextStyles.title16)
    }
}

/** The overview's bottom bar: the total to pay and the button that places the order. */
@Composable
fun CartOverviewBottomBar(state: CartOverviewState, onAction: (CartOverviewEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().background(AppColors.surface).padding(16.dp)) {
        // The total row is left out while the prices or their grand total is null.
        state.prices?.grandTotal?.let { PriceRow(stringResource(R.string.cart_overview_prices_total_label), it) }
        // The button is disabled while the state loads, so no further buy event is sent until
        // loading ends.
        Button(onClick = { onAction(CartOverviewEvent.BuyClick) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            // The label is a string resource chosen by the state.
            Text(stringResource(state.buyLabelRes))
        }
    }
}
