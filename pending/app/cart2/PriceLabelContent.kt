/*
 * Reads the grand total from the cart overview state, formats it into the buy-label string
 * resource and shows it on a full-width button whose click sends PlaceOrder to the caller through
 * onAction.
 */
package app.cart2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AppButton
import pricing.formatPrice
import theme.AppColors

// Buy button labelled with the formatted grand total; shown only once the total has a value.
@Composable
fun PriceLabelContent(
    cartOverviewUiState: CartOverviewUiState,
    onAction: (CheckoutAction) -> Unit,
) {
    // Yields null if either prices or grandTotal is absent, so a cart without loaded prices falls
    // through to the check below.
    val grandTotal = cartOverviewUiState.prices?.grandTotal
    // When the total or its value is null nothing is emitted, so the button bar takes no space.
    if (grandTotal?.value != null) {
        Box(modifier = Modifier.background(AppColors.buttonBarBackground, RectangleShape)) {
            // The formatted total is passed as the resource's format argument, and the whole
            // resulting text is upper-cased.
            AppButton(
                text = stringResource(
                    cartOverviewUiState.buyLabelRes,
                    formatPrice(grandTotal),
                ).uppercase(),
                onClick = { onAction(PlaceOrder) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            )
        }
    }
}
