package com.renneno.ecommerce.ui.modules.account.rma.claim.reason

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.rma2.ProductQuantityContent as ReturnedProductQuantity
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import components.AppTopBar
import theme.AppColors

// The claim reason screen's parts that no file declares, written from its calls.

/** A top bar with only the back arrow. */
@Composable
fun SipBackToolbar(onBackClicked: () -> Unit) = AppTopBar(onNavigationClick = onBackClicked, title = "")

/** The claimed product's quantity and, where it has one, its size, in white on the claim's dark card. */
@Composable
fun RowScope.ProductQuantityContent(item: RmaOrderProduct) = ReturnedProductQuantity(item, AppColors.White)
