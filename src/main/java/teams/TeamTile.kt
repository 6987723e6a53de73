package teams

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballTeam
import images.RemoteImage
import theme.AppTypography

/** A team's tile in the carousel (`app/returns2/ScreenContent`, case 17; written from its call): the logo over the name; a tap sends [onClick]. */
@Composable
fun TeamTile(team: BasketballTeam, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(team.logo.url, team.name, Modifier.size(48.dp))
        Text(team.name, textAlign = TextAlign.Center, maxLines = 2, style = AppTypography.bodySmall)
    }
}
