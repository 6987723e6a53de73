package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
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
