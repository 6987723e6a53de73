/*
 * Draws a return's details screen from RmaDetailsUiState: a top bar titled with the return's
 * number, and a body with whichever of date, status, value, claim resolution, delivery and
 * products the state holds. Each section appears only when its value is non-null, so a sparse
 * state gives a short page. Taps go back to the caller as RmaDetailsEvent values through onEvent:
 * the back arrow, the products heading and each product image.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rma.details.ProductClicked
import app.rma.details.RmaDetailsUiState
import components.AppTopBar
import image.ProductImage
import java.time.format.DateTimeFormatter
import pl.com.renneno.ecommerce.R
import rmadetails.BackClicked
import rmadetails.RmaDetailsEvent
import rmadetails.RmaProductsClicked
import theme.AppColors

// A return's details (declared nowhere; written from RmaDetailsScreen's calls and the compiled top bar lambda, which
// titles the bar with the return's number).

@Composable
fun RmaDetailsTopBar(state: RmaDetailsUiState, onEvent: (RmaDetailsEvent) -> Unit) {
    // With no incrementId the title is an empty string rather than the formatted number text.
    AppTopBar(
        onNavigationClick = { onEvent(BackClicked) },
        title = state.incrementId?.let { stringResource(R.string.order_details_stationary_number_title, it) }.orEmpty(),
    )
}

/** The date, status and value of the return, a claim's resolution, how it was sent back, and its products. */
@Composable
fun RmaDetailsBody(state: RmaDetailsUiState, onEvent: (RmaDetailsEvent) -> Unit, padding: PaddingValues) {
    Column(Modifier.padding(padding).fillMaxWidth().background(AppColors.White).padding(16.dp)) {
        // The date is shown as a two-digit day, a two-digit month and a four-digit year, separated
        // by dots.
        state.date?.let { Text(stringResource(R.string.returns_details_date, it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))) }
        state.status?.let { Text(stringResource(R.string.returns_details_status, it)) }
        state.price?.let { Text(stringResource(R.string.returns_details_value, it)) }
        state.claimResolution?.let { Text(stringResource(R.string.returns_details_resolution, it)) }
        state.delivery?.let { delivery ->
            Row(Modifier.padding(top = 16.dp)) {
                // The delivery's icon is a drawable resource and its name a string resource id,
                // both resolved here.
                Icon(painterResource(delivery.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(stringResource(delivery.name), Modifier.padding(start = 8.dp))
            }
            // listOfNotNull drops the missing parts, so only the store name and address lines that
            // exist are shown, each as its own line and in this order.
            listOfNotNull(delivery.storeName, delivery.addressLine1, delivery.addressLine2, delivery.addressLine3).forEach { Text(it) }
        }
        // Null products count as none, so neither the heading nor the image row is drawn.
        val products = state.products.orEmpty()
        if (products.isNotEmpty()) {
            // The product count fills the heading's format argument; for example, three products
            // give 3.
            Text(stringResource(R.string.returns_details_products, products.size), Modifier.padding(top = 16.dp).clickable { onEvent(RmaProductsClicked) })
            Row {
                // A product image is clickable only when its sku is non-null, which is what makes
                // the forced unwrap inside the click handler hold.
                products.forEach { product ->
                    ProductImage(product.imageUrl, contentDescription = product.sku,
                        modifier = Modifier.padding(end = 8.dp).size(width = 72.dp, height = 100.dp)
                            .clickable(enabled = product.sku != null) { onEvent(ProductClicked(product.sku!!)) })
                }
            }
        }
    }
}
