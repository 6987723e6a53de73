@file:JvmName("PrileRaInfoComposables")

package com.renneno.ecommerce.ui.modules.account.prilera.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppColors

/** The ski jumping info's info button (declared nowhere; written from `app/deliverypoints/MapScreenLambda`): a white info icon. */
@Composable
fun InfoButton(onClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = Icons.Outlined.Info, contentDescription = null, tint = AppColors.White)
    }
}
