/*
 * Lays out one game as a full-width white row with the home logo at its left end and the away logo
 * at its right, both loaded by Coil from the given strings.
 */
package com.renneno.ecommerce.ui.modules.basketball

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import basketball.BasketballGame
import coil3.compose.AsyncImage
import theme.AppColors

/**
 * A game's row of the basketball main screen (declared nowhere; written from its call): the home
 * and away teams' logos side by side.
 */
@Composable
fun GamesItem(
    game: BasketballGame,
    home: String,
    away: String,
) {
    // SpaceBetween pushes the two 40 dp images to opposite ends. With 16 dp of padding on each
    // side, each image sits 16 dp in from the row's edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.White)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat both logos as decorative.
        AsyncImage(model = home, contentDescription = null, modifier = Modifier.size(40.dp))
        AsyncImage(model = away, contentDescription = null, modifier = Modifier.size(40.dp))
    }
}
