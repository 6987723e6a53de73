/*
 * Provides a square white mute toggle for a Media3 player overlay, pinned to the bottom-end corner
 * of the enclosing Box. Taps are forwarded to MuteButtonState, and the caller supplies the icon to
 * show.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.media3.ui.compose.state.MuteButtonState
import theme.AppColors

/** Mute toggle drawn over a video player, in a corner of the enclosing box. */
@Composable
internal fun BoxScope.MuteButtonContent(
    state: MuteButtonState,
    icon: @Composable () -> Unit,
) {
    // The button itself never reads the muted value, so only the icon lambda can reflect the
    // current state.
    IconButton(
        onClick = state::onClick,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(48.dp),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = AppColors.White,
            contentColor = AppColors.Black,
        ),
        shape = RectangleShape,
    ) {
        icon()
    }
}
