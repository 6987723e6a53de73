@file:JvmName("ProductReviewsComposablesKt")
@file:JvmMultifileClass

package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A review's text (declared nowhere; written from its one caller, an R8 holder). */
@Composable
fun ReviewTextBlock(text: String) {
    Text(text, modifier = Modifier.padding(top = 8.dp), color = AppColors.Black, style = AppTextStyles.bodyMedium)
}
