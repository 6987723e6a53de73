package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/**
 * A team's row of the basketball main screen (declared nowhere; written from its call): its
 * details' team name, a click hands it on.
 */
@Composable
fun OrdersItem(
    team: TeamDetails?,
    onClick: () -> Unit,
) {
    Text(
        text = team?.team?.name.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        color = AppColors.Black,
        style = AppTextStyles.bodyMedium
    )
}
