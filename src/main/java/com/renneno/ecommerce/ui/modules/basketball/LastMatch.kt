package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.BasketballMatch
import theme.AppColors
import theme.AppTextStyles

/**
 * The user's team's last match on the basketball main screen (declared nowhere; written from its
 * call): the home logo, the teams and their scores, the away logo; a missing logo shows nothing.
 */
@Composable
fun LastMatch(
    homeLogo: String?,
    awayLogo: String?,
    match: BasketballMatch,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.White)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = homeLogo, contentDescription = null, modifier = Modifier.size(40.dp))
        Text(
            text = "${match.team1.name} ${match.result1 ?: "-"}:${match.result2 ?: "-"} ${match.team2.name}",
            modifier = Modifier.weight(1f),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium
        )
        AsyncImage(model = awayLogo, contentDescription = null, modifier = Modifier.size(40.dp))
    }
}
