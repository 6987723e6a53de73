/*
 * Draws the order details' body from OrderDetailsUiState as a scrolling column of card-like
 * sections. It shows a summary (date, status, price, pickup code), then one section per package
 * with its status, a copyable tracking number, up to four product images and a products link, then
 * delivery, payment and the total, followed by the actions the state allows. Each nullable field
 * that is missing is skipped. Every tap becomes an OrderDetailsEvent sent to onAction, except the
 * tracking number, which is copied on the spot. Three private helpers fix the styles of the
 * sections, links and action buttons.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.account.orders.CancelOrderClicked
import app.account.orders.ClaimClicked
import app.account.orders.OrderDetailsEvent
import app.account.orders.OrderDetailsUiState
import app.account.orders.ProductsInPackageClicked
import app.account.orders.RepaymentClicked
import app.account.orders.RepaymentDifferentMethodClicked
import app.account.orders.ReturnClicked
import app.paging.formatZonedDateTime
import android.widget.Toast
import com.renneno.ecommerce.ui.modules.account.orders.details.composables.copyTrackingNumber
import image.NetworkImage
import pl.com.renneno.ecommerce.R
import strings.capitalizeFirstLetter
import theme.AppColors
import theme.AppTextStyles

// The order details' top bar and body, which OrderDetailsScreenKt calls and no file declares; written from its calls and
// the screen's state: the order's number, date, status and total, its packages' products, delivery and payment, and
// the actions the order allows (pay again, with another method, cancel, return, claim), each sent to the screen's handler.

/** The title bar: the first commit's OrderDetailsContentLambda (kind 0), the arrow and the order's number once loaded. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OrderDetailsTopBar(uiState: OrderDetailsUiState, onAction: (OrderDetailsEvent) -> Unit) {
    (app.account.orders.OrderDetailsContentLambda(uiState, onAction) as (Composer, Int) -> Any?)(currentComposer, 1)
}

/** The body below the title bar. */
@Composable
fun OrderDetailsContentLambda(uiState: OrderDetailsUiState, onAction: (OrderDetailsEvent) -> Unit) {
    // While incrementId is null, nothing is drawn, so the body stays empty.
    if (uiState.incrementId == null) return
    // The first padding sits outside the scroll and keeps a fixed 64 dp gap at the top, while the
    // 16 dp padding after verticalScroll scrolls with the content.
    Column(
        Modifier.fillMaxSize().padding(top = 64.dp).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Section {
            // The pattern puts the full weekday name before the day, month and year, and
            // capitalizeFirstLetter raises its first letter for locales whose weekday names are
            // lower case.
            uiState.date?.let { Text(capitalizeFirstLetter(it.formatZonedDateTime("EEEE, dd.MM.yyyy")), style = AppTextStyles.body14) }
            uiState.status?.let { Text(it, style = AppTextStyles.body14.copy(fontWeight = FontWeight.SemiBold)) }
            uiState.price?.let { Text(it, style = AppTextStyles.body14) }
            uiState.pickupCode?.let { Text(stringResource(R.string.order_details_pickup_code, it), style = AppTextStyles.body14) }
        }
        // The index sent with ProductsInPackageClicked is the package's position in this list; a
        // null list draws no packages.
        uiState.packages.orEmpty().forEachIndexed { index, pack ->
            Section {
                // The counter shows only when it is enabled and there is more than one package,
                // for example 2 of 3; a single package shows none.
                if (pack.showPackageCount && pack.totalPackages > 1) {
                    Text(stringResource(R.string.order_details_package, pack.currentPackage, pack.totalPackages), style = AppTextStyles.body12)
                }
                pack.status?.let { Text(it, style = AppTextStyles.body12) }
                // the package's tracking number: a tap copies it (the first commit's copyTrackingNumber) and says so
                pack.trackingNumber?.let { number ->
                    val clipboard = LocalClipboard.current
                    // The clipboard and the context are read during composition because
                    // composition locals cannot be read inside the click callback.
                    val context = LocalContext.current
                    Link(stringResource(R.string.order_details_tracking_number, number)) {
                        pack.copyTrackingNumber(clipboard, Toast.makeText(context, R.string.general_copied, Toast.LENGTH_SHORT))
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only the first four products get thumbnails, and the link below reaches the
                    // rest; a missing image URL is passed as an empty string.
                    pack.products.take(4).forEach { NetworkImage(url = it.imageUrl.orEmpty(), contentDescription = it.sku, modifier = Modifier.size(56.dp)) }
                }
                Link(stringResource(R.string.order_details_products_in_package)) { onAction(ProductsInPackageClicked(index)) }
            }
        }
        uiState.delivery?.let { delivery ->
            Section {
                Text(stringResource(R.string.order_details_delivery), style = AppTextStyles.body12)
                Text(delivery.name, style = AppTextStyles.body14)
                // addressHeader is a string resource id resolved here; each of the two address
                // lines prints only when it is non-null.
                delivery.addressHeader?.let { Text(stringResource(it), style = AppTextStyles.body12) }
                listOfNotNull(delivery.addressLine1, delivery.addressLine2).forEach { Text(it, style = AppTextStyles.body14) }
            }
        }
        uiState.payment?.let { payment ->
            Section {
                Text(stringResource(R.string.order_details_payment), style = AppTextStyles.body12)
                Text(payment.name, style = AppTextStyles.body14)
            }
            // an order not paid yet (its repaymentStatus, null for a purchase in a store): pay again, as the order list offers
            if (payment.repaymentStatus?.isRepaymentAvailable == true) Action(stringResource(R.string.order_payment_retry)) { onAction(RepaymentClicked) }
            // This check is separate from the one above, so both retry buttons can show at once; a
            // null repaymentStatus hides both.
            if (payment.repaymentStatus?.isRepaymentWithDifferentMethodAvailable == true) Action(stringResource(R.string.order_payment_retry_different_method)) { onAction(RepaymentDifferentMethodClicked) }
        }
        uiState.other?.let { other ->
            Section {
                Text(stringResource(R.string.order_details_total, other.grandTotalPrice), style = AppTextStyles.body14.copy(fontWeight = FontWeight.SemiBold))
            }
        }
        // The three order actions depend on independent flags, so any mix of them, or none, may
        // show, always in the order cancel, return, claim.
        if (uiState.isCancelAllowed) Action(stringResource(R.string.order_details_cancel)) { onAction(CancelOrderClicked) }
        if (uiState.isRmaAllowed) Action(stringResource(R.string.order_details_return)) { onAction(ReturnClicked) }
        if (uiState.isClaimAllowed) Action(stringResource(R.string.order_details_claim)) { onAction(ClaimClicked) }
    }
}

@Composable
private fun Section(content: @Composable () -> Unit) {
    // The background is applied before the inner padding, so the surface colour fills the padded
    // area; the children are spaced 4 dp apart.
    Column(Modifier.fillMaxWidth().background(AppColors.surface).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
}

@Composable
private fun Link(text: String, onClick: () -> Unit) {
    // The underline marks the text as tappable, and the whole text is the click target.
    Text(text, Modifier.clickable(onClick = onClick), style = AppTextStyles.body14, textDecoration = TextDecoration.Underline)
}

@Composable
private fun Action(text: String, onClick: () -> Unit) {
    // Labels are uppercased here, so callers pass normal-case strings; the button spans the full
    // width.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text.uppercase(), style = AppTextStyles.button12) }
}
