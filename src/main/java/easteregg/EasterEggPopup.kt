package easteregg

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation7.ActionToLandingPage
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.ui.modules.main.MainActivity

/**
 * The easter egg's toast over the current screen (MainActivity): its message in its text colour on its gradient, as an
 * [EasterEggMessage]; an egg lacking the message or a colour shows nothing. A tap hides it and opens the egg's landing
 * page when it has one.
 */
@Composable
fun EasterEggPopup(egg: EasterEgg, activity: MainActivity) {
    var shown by remember { mutableStateOf(true) }
    val colors = listOf(egg.gradientColor1, egg.gradientColor2, egg.toastTextColor).map { hex ->
        ColorAdapter().hexColorFromJson(hex)?.let { Color(it) } ?: return
    }
    val message = EasterEggMessage(egg.toastMessage ?: return, colors[0], colors[1], colors[2], egg.landingPageId)
    if (!shown) return
    Text(
        text = message.text,
        color = message.textColor,
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(message.firstColor, message.secondColor)))
            .clickable {
                shown = false
                message.landingPageId?.let { activity.navController.navigate(ActionToLandingPage(it.toString(), null, false)) }
            }
            .padding(16.dp),
    )
}
