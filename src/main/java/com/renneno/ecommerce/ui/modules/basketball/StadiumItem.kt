/*
 * Shows a stadium as a white, padded full-width column: its image, loaded by Coil from imageUrl
 * and stretched to the row's width at a fixed 160 dp height, above its link as plain text.
 */
package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import basketball.BasketballStadium
import coil3.compose.AsyncImage
import theme.AppColors
import theme.AppTextStyles

/**
 * A stadium's row of the basketball main screen (declared nowhere; written from its call): its
 * image over its link.
 */
@Composable
fun StadiumItem(
    stadiumItem: BasketballStadium,
    imageUrl: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.White)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // The fixed height keeps each row the same size before and after the image loads, with the
        // picture scaled within that box.
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
        // The link appears only as text; nothing here makes it clickable.
        Text(text = stadiumItem.link, color = AppColors.Black, style = AppTextStyles.bodyMedium)
    }
}
