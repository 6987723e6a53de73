/*
 * Supplies one Compose button for the delivery-points map: a 40dp icon button with a black
 * container and white content showing the location pin.
 */
@file:JvmName("DeliveryPointsMapComposables")

package com.renneno.ecommerce.ui.modules.deliverypoints.map

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The map's round action button (declared nowhere; written from `app/deliverypoints/MapScreenLambda`): the location pin, black. */
@Composable
fun MapActionButton(onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier is applied first, then the fixed 40dp size is added to it.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.Black, contentColor = AppColors.White),
    ) {
        // A null description leaves the icon with no spoken label of its own.
        Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
    }
}
