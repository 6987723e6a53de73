@file:JvmName("RmaHistoryProductsKt")

package com.renneno.ecommerce.ui.modules.account.rma.history.products

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme.AppColors
import theme.AppTextStyles

/** A returned product's name in the return history (declared nowhere; written from its one caller, an R8 holder). */
@Composable
fun ItemName(name: String) {
    Text(name, color = AppColors.Black, style = AppTextStyles.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
}
