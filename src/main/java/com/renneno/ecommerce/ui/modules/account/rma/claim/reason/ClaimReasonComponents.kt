package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import components.AppTopBar
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

// The claim reason screen's parts that no file declares, written from its calls.

/** A top bar with only the back arrow. */
@Composable
fun SipBackToolbar(onBackClicked: () -> Unit) = AppTopBar(onNavigationClick = onBackClicked, title = "")

/** The claimed product's quantity and, where it has one, its size. */
@Composable
fun ProductQuantityContent(item: RmaOrderProduct) {
    Text(stringResource(R.string.cart_overview_product_quantity, item.quantity), color = AppColors.White, style = AppTextStyles.bodySmall)
    item.size?.let { Text(stringResource(R.string.order_details_product_size, it), color = AppColors.White, style = AppTextStyles.bodySmall) }
}
