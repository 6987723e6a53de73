/*
 * Shows a team's name inside a clickable card with 8dp rounded corners and forwards taps to
 * onClick. The caller's modifier goes straight to the card, so size and padding come from outside,
 * and the transparent container with zero elevation leaves no visible card surface around the
 * text.
 */
package app.basketball.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballTeam
import androidx.compose.ui.graphics.Color

@Composable
fun TeamButton(
    team: BasketballTeam,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = {
            Text(text = team.name)
        }
    )
}
