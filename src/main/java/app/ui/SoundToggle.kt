package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.media3.ui.compose.state.rememberMuteButtonState
import app.video.LocalPlayer
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The video banner's sound switch over its video (written from PageContainerComposeKt's call): mutes or unmutes the overlay's player. */
@Composable
fun SoundToggle() {
    val player = LocalPlayer.current ?: return
    val state = rememberMuteButtonState(player)
    TextButton(state::onClick, enabled = state.isEnabled) {
        Text(stringResource(if (state.showMuted) R.string.video_sound_on else R.string.video_sound_off), color = AppColors.White)
    }
}
