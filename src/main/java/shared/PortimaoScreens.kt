package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.core.PlayerFactory
import com.renneno.ecommerce.ui.modules.account.portimao.info.PortimaoInfoViewModel
import components.TextButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.White

// The Portimao ad's and summary's screens (declared nowhere; written from their fragments' calls).

/** The ad: its title, text and OK; a tap anywhere on it calls [onScreenInteraction]. */
@Composable
fun PortimaoAdScreen(onScreenInteraction: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(AppColors.White).clickable(onClick = onScreenInteraction).padding(16.dp)) {
        Text(stringResource(R.string.portimao_ad_title), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.portimao_ad_description), Modifier.padding(top = 8.dp))
        TextButton(stringResource(R.string.general_ok).uppercase(), onScreenInteraction, Modifier.fillMaxWidth().padding(top = 16.dp))
    }
}

/** The summary: thanks for the answers, and the button that calls [onBack]. */
@Composable
fun PortimaoSummaryScreen(onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.portimao_summary_title), fontWeight = FontWeight.Bold)
        TextButton(stringResource(R.string.general_go_back).uppercase(), onBack, Modifier.fillMaxWidth().padding(top = 16.dp))
    }
}

/**
 * The info: the current feedback form's title and its video (played from [exoPlayerHelper]), "Check in" calling
 * [onGoToCheckIn] and "Go back" [onScreenInteraction]; with no form (none yet, or a failed load) "Try again" calls [onRetry].
 */
@Composable
fun PortimaoInfoScreen(
    viewModel: PortimaoInfoViewModel,
    exoPlayerHelper: PlayerFactory,
    onScreenInteraction: () -> Unit,
    onGoToCheckIn: () -> Unit,
    onRetry: () -> Unit,
) {
    val form by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        val current = form
        if (current == null) {
            TextButton(stringResource(R.string.generic_error_button).uppercase(), onRetry, Modifier.fillMaxWidth())
        } else {
            Text(current.title, fontWeight = FontWeight.Bold)
            current.videoUrl?.let { url ->
                val player = remember(url) { exoPlayerHelper.build().apply { setMediaItem(MediaItem.fromUri(url)); prepare() } }
                DisposableEffect(player) { onDispose { player.release() } }
                AndroidView({ PlayerView(it).apply { this.player = player } }, Modifier.fillMaxWidth().aspectRatio(1.78f).padding(top = 8.dp), update = { it.player = player })
            }
            TextButton(stringResource(R.string.portimao_info_check_in).uppercase(), onGoToCheckIn, Modifier.fillMaxWidth().padding(top = 16.dp))
        }
        TextButton(stringResource(R.string.general_go_back).uppercase(), onScreenInteraction, Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}
